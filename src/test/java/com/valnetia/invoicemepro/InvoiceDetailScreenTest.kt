/*
 * Opens the detail screen on an invoice stored by start(), which passes its id as the invoice_id
 * extra. The tests check the shown text, the PDF export and share chooser, deletion, the status
 * change and the hand-off to the editor. start() keeps the id in a field so a test can read the
 * row back later, and it waits until the activity has loaded its invoice.
 */
package com.valnetia.invoicemepro

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class InvoiceDetailScreenTest : AppTest() {
    private var id = 0L

    private fun start(): InvoiceDetailActivity {
        // Items of 2×50 and 1×10 give a subtotal of 110, tax of 22 at 20 % and a total of 132, the
        // figures asserted below.
        id = storeInvoice("FAC-0007", "PENDING", 1_000, 2.0 to 50.0, 1.0 to 10.0)
        val intent = Intent(app, InvoiceDetailActivity::class.java).putExtra("invoice_id", id)
        val activity = Robolectric.buildActivity(InvoiceDetailActivity::class.java, intent).setup().get()
        waitFor { activity.invoice != null }
        return activity
    }

    private fun InvoiceDetailActivity.text(viewId: Int) = findViewById<TextView>(viewId).text.toString()

    @Test
    fun showsTheInvoice() {
        val activity = start()
        assertEquals("Facture FAC-0007", activity.text(R.id.tvNumber))
        assertEquals("Client : Client FAC-0007", activity.text(R.id.tvClient))
        assertEquals("Statut : En attente", activity.text(R.id.tvStatus))
        // Quantities show as a Double (2.0) and prices with two decimals; each item is on its own
        // line.
        assertEquals("Item : 2.0 x 50.00 MAD = 100.00 MAD\nItem : 1.0 x 10.00 MAD = 10.00 MAD", activity.text(R.id.tvItems))
        assertEquals("TVA (20.0 %) : 22.00 MAD", activity.text(R.id.tvTax))
        assertEquals("Total : 132.00 MAD", activity.text(R.id.tvTotal))
    }

    @Test
    fun exportsThePdfAndSharesIt() {
        val activity = start()
        activity.findViewById<View>(R.id.btnSharePdf).performClick()

        // The click is expected to have written the PDF into cacheDir/invoices, named after the
        // invoice number, before it returns.
        val file = File(activity.cacheDir, "invoices/FAC-0007.pdf")
        // PDFBox loads the file back and extracts its text, and use closes the document
        // afterwards.
        val text = Loader.loadPDF(file).use { PDFTextStripper().getText(it) }
        assertTrue(text, text.contains("Facture FAC-0007"))
        assertTrue(text, text.contains("Client : Client FAC-0007"))
        assertTrue(text, text.contains("Total : 132.00 MAD"))

        // The share is expected as a chooser that wraps an ACTION_SEND carrying the file's
        // file-provider content URI under invoices/.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        assertEquals("Facture FAC-0007", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(
            Uri.parse("content://com.valnetia.invoicemepro.fileprovider/invoices/FAC-0007.pdf"),
            send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        )
    }

    @Test
    fun deletesTheInvoiceAfterConfirmation() {
        val activity = start()
        activity.findViewById<View>(R.id.btnDelete).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // The activity finishing shows the delete has run; the row is then checked to be gone.
        waitFor { activity.isFinishing }
        assertNull(runBlocking { db.invoiceDao().getInvoiceById(id) })
    }

    @Test
    fun changesTheStatusThroughTheDialog() {
        val activity = start()
        activity.findViewById<View>(R.id.btnStatus).performClick()
        // Item 1 of the status dialog is expected to be paid. The status text changes once the
        // update comes back from the database.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)

        waitFor { activity.text(R.id.tvStatus) == "Statut : Payé" }
        assertEquals("PAID", runBlocking { db.invoiceDao().getInvoiceById(id) }!!.invoice.status)
    }

    @Test
    fun editOpensTheInvoiceInTheEditor() {
        val activity = start()
        activity.findViewById<View>(R.id.btnEdit).performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(NewInvoiceActivity::class.java.name, intent.component!!.className)
        // The editor receives the same id under the same extra key.
        assertEquals(id, intent.getLongExtra("invoice_id", -1))
    }
}
