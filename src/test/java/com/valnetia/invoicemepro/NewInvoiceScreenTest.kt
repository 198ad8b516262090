/*
 * Drives the invoice and quote editor. The tests cover picking a stored client from the name
 * dropdown, adding and removing item rows, live totals, the required-name check, numbering, saving
 * a new client, and loading then replacing an existing invoice given by its invoice_id extra. A
 * save is detected by the activity finishing, after which stored() reads every invoice back
 * through the DAO's LiveData.
 */
package com.valnetia.invoicemepro

import android.content.Intent
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.valnetia.invoicemepro.data.Client
import com.valnetia.invoicemepro.data.Invoice
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewInvoiceScreenTest : AppTest() {
    /**
     * The default intent has no invoice_id, which the tests treat as a new document.
     */
    private fun start(intent: Intent = Intent(app, NewInvoiceActivity::class.java)) =
        Robolectric.buildActivity(NewInvoiceActivity::class.java, intent).setup().get()

    /**
     * Item rows are the direct children of itemsContainer, in order; the screen starts with one.
     */
    private fun NewInvoiceActivity.row(index: Int) = binding.itemsContainer.getChildAt(index)

    private fun View.fill(desc: String, qty: String, price: String) {
        find<TextInputEditText>(R.id.etDesc).setText(desc)
        find<TextInputEditText>(R.id.etQty).setText(qty)
        find<TextInputEditText>(R.id.etPrice).setText(price)
    }

    private fun stored() = db.invoiceDao().getAllInvoices().await()

    @Test
    fun newInvoiceWithPickedClientRowsAndTotalsIsSaved() {
        runBlocking {
            db.clientDao().insertClient(Client(name = "Alice", email = "alice@a.ma", address = "Rabat"))
            db.clientDao().insertClient(Client(name = "Omar", email = "omar@o.ma", address = "Agadir"))
        }
        val activity = start()
        // Clients load asynchronously; a size of 2 means both seeded clients are available to the
        // name field.
        waitFor { activity.clients.size == 2 }
        assertEquals("Facture", activity.binding.toolbar.title)
        // The tax rate starts at 20.0, which gives the 22.00 tax on the 110 subtotal below.
        assertEquals("20.0", activity.binding.taxRate.text.toString())

        val clientName = activity.binding.clientName
        clientName.setText("Om")
        // Typing "Om" should filter the adapter down to one match; the count is polled because the
        // filter does not finish within setText.
        waitFor { clientName.adapter.count == 1 }
        // Robolectric keeps the activity's window GONE, so the filter does not open the dropdown itself.
        clientName.showDropDown()
        // The popup's list is polled until it has made its single row view, then that row is
        // clicked.
        waitFor { shadowOf(app).latestListPopupWindow.listView!!.childCount == 1 }
        shadowOf(app).latestListPopupWindow.performItemClick(0)
        assertEquals("Omar", clientName.text.toString())
        // Picking a client fills in the email and address from the stored record.
        assertEquals("omar@o.ma", activity.binding.clientEmail.text.toString())
        assertEquals("Agadir", activity.binding.clientAddress.text.toString())

        // Three rows are filled or added and the last one removed, leaving 2×50 + 1×10 = 110, tax
        // 22 and total 132. The totals follow the fields without pressing any button.
        activity.row(0).fill("Conseil", "2", "50")
        activity.binding.btnAddItem.performClick()
        activity.row(1).fill("Extra", "1", "10")
        activity.binding.btnAddItem.performClick()
        activity.row(2).find<View>(R.id.btnRemove).performClick()
        assertEquals(2, activity.binding.itemsContainer.childCount)
        assertEquals("Sous-total : 110.00 MAD", activity.binding.tvSubtotal.text.toString())
        assertEquals("TVA : 22.00 MAD", activity.binding.tvTax.text.toString())
        assertEquals("Total : 132.00 MAD", activity.binding.tvTotal.text.toString())

        activity.binding.btnSave.performClick()
        waitFor { activity.isFinishing }
        val saved = stored().single()
        // The first invoice with nothing stored gets FAC-0001. Its type is INVOICE because the
        // toggle was left on the invoice side.
        assertEquals("FAC-0001", saved.invoice.number)
        assertEquals("INVOICE", saved.invoice.type)
        assertEquals("omar@o.ma", saved.invoice.clientEmail)
        assertEquals(132.0, saved.grandTotal, 1e-9)
        assertEquals(listOf("Conseil", "Extra"), saved.items.map { it.description })
    }

    @Test
    fun quoteTakesItsTitleAndNumberAndRemembersANewClient() {
        // FAC-0002 was deleted: the next number follows the highest one, not the count.
        storeInvoice("FAC-0001", "PAID", 1_000)
        // The highest stored number is 3, so the quote gets 4 under its own DEV prefix. The
        // numbering continues across both prefixes.
        storeInvoice("FAC-0003", "PAID", 2_000)
        val activity = start()
        activity.binding.typeToggle.findViewById<View>(R.id.btnQuote).performClick()
        assertEquals("Devis", activity.binding.toolbar.title)

        activity.binding.clientName.setText(" Nouveau ")
        activity.binding.clientEmail.setText("n@example.com")
        activity.binding.btnSave.performClick()
        waitFor { activity.isFinishing }

        // first() relies on the new quote heading the list, ahead of the two older invoices.
        val quote = stored().first()
        assertEquals("DEV-0004", quote.invoice.number)
        assertEquals("QUOTE", quote.invoice.type)
        assertEquals("Nouveau", quote.invoice.clientName)
        // An unknown client name is saved as a new client, trimmed, with empty phone and address
        // because only the email was entered.
        assertEquals(listOf(Client(1, "Nouveau", "n@example.com", "", "")), db.clientDao().getAllClients().await())
    }

    @Test
    fun blankClientNameIsRequiredAndSavesNothing() {
        val activity = start()
        activity.binding.clientName.setText("   ")
        activity.binding.btnSave.performClick()
        // Let the main looper and Room's threads run for longer than a save takes.
        val end = System.currentTimeMillis() + 500
        // waitFor returns once the time has passed, so this is a fixed wait of about 500 ms. A
        // check that nothing happened has no event to wait for.
        waitFor { System.currentTimeMillis() >= end }

        // The name field shows the French "required" error, and the activity stays open.
        assertEquals("Requis", activity.binding.clientNameLayout.error)
        assertFalse(activity.isFinishing)
        assertEquals(0, runBlocking { db.invoiceDao().getInvoiceCount() })
    }

    @Test
    fun theLastItemRowIsNeverRemoved() {
        val activity = start()
        // Removing the only row is ignored, which leaves one row.
        activity.row(0).find<View>(R.id.btnRemove).performClick()
        assertEquals(1, activity.binding.itemsContainer.childCount)
    }

    @Test
    fun editingLoadsTheInvoiceAndSavingReplacesItAndItsItems() {
        // Items of 2×50 and 1×5 give the 105.00 subtotal checked once the rows load.
        val id = storeInvoice("FAC-0001", "PAID", 1_000, 2.0 to 50.0, 1.0 to 5.0)
        val activity = start(Intent(app, NewInvoiceActivity::class.java).putExtra("invoice_id", id))
        // Exactly two rows means the stored items replaced the single blank starting row instead
        // of being added after it.
        waitFor { activity.binding.itemsContainer.childCount == 2 }
        assertEquals("Client FAC-0001", activity.binding.clientName.text.toString())
        assertEquals("Sous-total : 105.00 MAD", activity.binding.tvSubtotal.text.toString())

        activity.row(1).find<View>(R.id.btnRemove).performClick()
        activity.row(0).find<TextInputEditText>(R.id.etPrice).setText("60")
        activity.binding.btnSave.performClick()
        waitFor { activity.isFinishing }

        val saved = stored().single()
        // The saved invoice keeps its id, number, status and createdAt, so editing updates it in
        // place; single() shows that no copy was added.
        assertEquals(Invoice(id, "FAC-0001", "Client FAC-0001", status = "PAID", createdAt = 1_000), saved.invoice)
        // Only the remaining row, with its new price, is stored, so the removed item is gone from
        // the database too.
        assertEquals(listOf(2.0 to 60.0), saved.items.map { it.quantity to it.unitPrice })
    }
}
