/*
 * Sets the held invoice's status to statuses[which] and stores it. It then reloads the invoice by
 * id and redraws the screen.
 */
package app.invoice

import androidx.lifecycle.lifecycleScope
import com.valnetia.invoicemepro.InvoiceDetailActivity
import kotlinx.coroutines.launch

fun InvoiceDetailActivity.updateInvoiceStatusJob(statuses: Array<String>, which: Int, invoiceId: Long) {
        lifecycleScope.launch {
            // Does nothing when no invoice is loaded.
            val inv = invoice ?: return@launch
            // which must be a valid index into statuses, or this access throws.
            db.invoiceDao().updateInvoice(inv.invoice.copy(status = statuses[which]))
            // Reload so the screen shows the stored state
            invoice = db.invoiceDao().getInvoiceById(invoiceId)
            invoice?.let { showInvoice(it) }
        }
    }
