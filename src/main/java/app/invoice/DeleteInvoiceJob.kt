/*
 * Deletes the invoice currently held by the detail screen, then closes that screen.
 */
package app.invoice

import androidx.lifecycle.lifecycleScope
import com.valnetia.invoicemepro.InvoiceDetailActivity
import kotlinx.coroutines.launch

fun InvoiceDetailActivity.deleteInvoiceJob() {
        lifecycleScope.launch {
            invoice?.let { inv ->
                db.invoiceDao().deleteInvoice(inv.invoice)
            }
            // Runs after the delete finishes, and also when no invoice is loaded.
            finish()
        }
    }
