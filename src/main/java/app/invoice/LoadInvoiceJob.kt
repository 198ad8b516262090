/*
 * Loads an invoice with its items by id, keeps it in the detail screen's invoice field, and shows
 * it when found.
 */
package app.invoice

import androidx.lifecycle.lifecycleScope
import com.valnetia.invoicemepro.InvoiceDetailActivity
import kotlinx.coroutines.launch

fun InvoiceDetailActivity.loadInvoiceJob(invoiceId: Long) {
        lifecycleScope.launch {
            invoice = db.invoiceDao().getInvoiceById(invoiceId)
            invoice?.let { showInvoice(it) }
        }
    }
