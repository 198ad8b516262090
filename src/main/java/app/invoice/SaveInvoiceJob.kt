/*
 * Stores a copy of the given invoice with a new status string.
 */
package app.invoice

import androidx.lifecycle.lifecycleScope
import com.valnetia.invoicemepro.MainActivity
import com.valnetia.invoicemepro.data.InvoiceWithItems
import kotlinx.coroutines.launch

fun MainActivity.saveInvoiceJob(invoice: InvoiceWithItems, status: String) {
        // The passed object stays unchanged; only the copy is written.
        val updated = invoice.invoice.copy(status = status)
        lifecycleScope.launch {
            db.invoiceDao().updateInvoice(updated)
        }
    }
