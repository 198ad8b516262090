/*
 * Fills the new-invoice form with a stored invoice and its line items. It reads the invoice for
 * currentInvoiceId and copies the header fields into the inputs. It then rebuilds one item row per
 * stored item through addItemRow, and finally recalculates the totals.
 */
package app.invoice

import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.valnetia.invoicemepro.NewInvoiceActivity
import com.valnetia.invoicemepro.R
import kotlinx.coroutines.launch

fun NewInvoiceActivity.loadInvoiceIntoFormJob() {
        lifecycleScope.launch {
            // If no invoice has this id, the form is left unchanged.
            val data = db.invoiceDao().getInvoiceById(currentInvoiceId) ?: return@launch
            with(binding) {
                clientName.setText(data.invoice.clientName)
                clientEmail.setText(data.invoice.clientEmail)
                clientAddress.setText(data.invoice.clientAddress)
                taxRate.setText(data.invoice.taxRate.toString())
                notes.setText(data.invoice.notes)
                // Any type other than the exact string INVOICE selects the quote button.
                typeToggle.check(
                    if (data.invoice.type == "INVOICE") R.id.btnInvoice else R.id.btnQuote
                )

                // Clears existing rows first, so loading twice does not duplicate items.
                itemsContainer.removeAllViews()
                data.items.forEach { item ->
                    addItemRow()
                    // Fill the row that was just appended
                    val row = itemsContainer.getChildAt(itemsContainer.childCount - 1)
                    row.findViewById<TextInputEditText>(R.id.etDesc).setText(item.description)
                    row.findViewById<TextInputEditText>(R.id.etQty).setText(item.quantity.toString())
                    row.findViewById<TextInputEditText>(R.id.etPrice).setText(item.unitPrice.toString())
                }
                // Runs only after every row is filled, so the totals reflect all loaded items.
                recalculateTotals()
            }
        }
    }
