/*
 * Builds an invoice or quote from the NewInvoiceActivity form and writes it, its line items and
 * possibly a new client through the activity's DAOs, then closes the activity. The id, number,
 * status and creation date come from the stored record when currentInvoiceId is set, else they are
 * generated. The line items are rebuilt from the form rows each time, after the stored ones are
 * deleted.
 */
package app.invoice

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.valnetia.invoicemepro.NewInvoiceActivity
import com.valnetia.invoicemepro.R
import com.valnetia.invoicemepro.data.Client
import com.valnetia.invoicemepro.data.Invoice
import com.valnetia.invoicemepro.data.InvoiceItem
import kotlinx.coroutines.launch
import java.util.Locale

/** Saves the form in the activity's lifecycle scope. */
fun NewInvoiceActivity.saveInvoiceJob(clientName: String) {
    lifecycleScope.launch { saveInvoice(this@saveInvoiceJob, clientName) }
}

suspend fun saveInvoice(activity: NewInvoiceActivity, clientName: String) {
    // An edited invoice keeps its number, status and creation date.
    val existing = if (activity.currentInvoiceId != -1L) activity.db.invoiceDao().getInvoiceById(activity.currentInvoiceId)?.invoice else null
    // Computed on every save; with no stored invoices the highest number is null, so the first
    // invoice gets 1.
    val newCount = (activity.db.invoiceDao().getHighestInvoiceNumber() ?: 0) + 1
    val prefs = activity.getSharedPreferences("settings", Context.MODE_PRIVATE)
    val prefix = when {
        activity.binding.typeToggle.checkedButtonId == R.id.btnInvoice -> "FAC"
        else -> "DEV"
    }
    // A new number follows the highest stored one, zero-padded to four ASCII digits: with
    // FAC-0007 the highest stored, a new invoice gets "FAC-0008" and a quote "DEV-0008".
    val number = "$prefix-${existing?.number?.substringAfter('-') ?: String.format(Locale.ROOT, "%04d", newCount)}"
    val type = when {
        activity.binding.typeToggle.checkedButtonId == R.id.btnInvoice -> "INVOICE"
        else -> "QUOTE"
    }

    // Zero marks a new record; the id actually used for items comes from insertInvoice's return
    // value.
    val invoiceId = if (activity.currentInvoiceId != -1L) activity.currentInvoiceId else 0L
    val invoice = Invoice(
        id = invoiceId,
        number = number,
        clientName = clientName,
        clientAddress = activity.binding.clientAddress.text?.toString() ?: "",
        clientEmail = activity.binding.clientEmail.text?.toString() ?: "",
        type = type,
        taxRate = activity.binding.taxRate.text?.toString()?.toDoubleOrNull() ?: 20.0,
        currency = prefs.getString("currency", "MAD") ?: "MAD",
        notes = activity.binding.notes.text?.toString() ?: "",
        status = existing?.status ?: "PENDING",
        createdAt = existing?.createdAt ?: System.currentTimeMillis(),
    )

    val savedInvoiceId = activity.db.invoiceDao().insertInvoice(invoice)
    // Clears stored rows first so an edited invoice never keeps items removed from the form.
    activity.db.invoiceDao().deleteItemsForInvoice(savedInvoiceId)

    val itemsToSave = mutableListOf<InvoiceItem>()
    for (i in 0 until activity.binding.itemsContainer.childCount) {
        val row = activity.binding.itemsContainer.getChildAt(i)
        val desc = row.findViewById<TextInputEditText>(R.id.etDesc).text?.toString() ?: ""
        // A blank or unparsable quantity counts as 1, and a blank price as 0.
        val qty = row.findViewById<TextInputEditText>(R.id.etQty).text?.toString()?.toDoubleOrNull() ?: 1.0
        val price = row.findViewById<TextInputEditText>(R.id.etPrice).text?.toString()?.toDoubleOrNull() ?: 0.0
        // Rows without a description are dropped even if they have a price.
        if (desc.isNotEmpty()) {
            itemsToSave.add(InvoiceItem(invoiceId = savedInvoiceId, description = desc, quantity = qty, unitPrice = price))
        }
    }
    activity.db.invoiceDao().insertItems(itemsToSave)

    // Remember the client for later if no client with this name is known yet
    val existingClient = activity.clients.firstOrNull { it.name.equals(clientName, ignoreCase = true) }
    // The name is matched case-insensitively against the activity's loaded client list, and an
    // empty name is never stored.
    if (existingClient == null && clientName.isNotEmpty()) {
        activity.db.clientDao().insertClient(
            Client(name = clientName, address = activity.binding.clientAddress.text?.toString() ?: "", email = activity.binding.clientEmail.text?.toString() ?: "")
        )
    }

    // Runs only after all writes have completed.
    activity.finish()
}
