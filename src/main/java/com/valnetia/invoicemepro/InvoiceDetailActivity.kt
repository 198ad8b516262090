/*
 * Shows one stored invoice or quote on screen and draws it onto a PDF canvas, both from the same
 * text lines. onCreate reads the invoice id from the intent and attaches the four button
 * listeners; onResume loads the invoice, and showInvoice fills the views. describe builds the
 * seven shared lines and amount formats every money value, so the screen and drawInvoice print the
 * same figures.
 */
package com.valnetia.invoicemepro

import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.invoice.InvoiceDetailActionListener
import app.invoice.InvoiceDetailClickListener
import app.invoice.loadInvoiceJob
import com.valnetia.invoicemepro.data.AppDatabase
import com.valnetia.invoicemepro.data.InvoiceItem
import com.valnetia.invoicemepro.data.InvoiceWithItems
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One invoice of the "invoice_id" extra: its lines and totals, PDF export, edit, status, delete. */
class InvoiceDetailActivity : ComponentActivity() {
    /**
     * A plain field for Java code; null until a loaded invoice is assigned.
     */
    @JvmField
    var invoice: InvoiceWithItems? = null
    val db: AppDatabase by lazy { AppDatabase.getInstance(this) }
    private var invoiceId = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoice_detail)
        invoiceId = intent.getLongExtra("invoice_id", -1L)
        findViewById<View>(R.id.btnSharePdf).setOnClickListener(InvoiceDetailClickListener(this, 0))
        findViewById<View>(R.id.btnDelete).setOnClickListener(InvoiceDetailClickListener(this, 1))
        findViewById<View>(R.id.btnEdit).setOnClickListener(InvoiceDetailActionListener(this, invoiceId, 0))
        findViewById<View>(R.id.btnStatus).setOnClickListener(InvoiceDetailActionListener(this, invoiceId, 1))
    }

    override fun onResume() {
        super.onResume()
        // Loaded on each return, so an invoice edited meanwhile shows as stored.
        loadInvoiceJob(invoiceId)
    }

    fun showInvoice(data: InvoiceWithItems) {
        val lines = describe(data)
        title = lines[0]
        findViewById<TextView>(R.id.tvNumber).text = lines[0]
        findViewById<TextView>(R.id.tvClient).text = lines[1]
        findViewById<TextView>(R.id.tvDate).text = lines[2]
        findViewById<TextView>(R.id.tvStatus).text = lines[3]
        findViewById<TextView>(R.id.tvItems).text = data.items.joinToString("\n") { itemLine(it, data.invoice.currency) }
        findViewById<TextView>(R.id.tvSubtotal).text = lines[4]
        findViewById<TextView>(R.id.tvTax).text = lines[5]
        findViewById<TextView>(R.id.tvTotal).text = lines[6]
    }

    companion object {
        /**
         * Two decimals in the device locale, then the currency: 1234.5 and MAD give 1234.50 MAD,
         * or 1234,50 MAD where the comma is the decimal sign.
         */
        fun amount(value: Double, currency: String): String = String.format(Locale.getDefault(), "%.2f %s", value, currency)

        /**
         * Quantity prints as a Double: 2.0 at 15.0 in MAD gives "Chair : 2.0 x 15.00 MAD = 30.00
         * MAD".
         */
        private fun itemLine(item: InvoiceItem, currency: String) =
            "${item.description} : ${item.quantity} x ${amount(item.unitPrice, currency)} = ${amount(item.quantity * item.unitPrice, currency)}"

        /** Title, client, date, status, subtotal, tax and total, in that order. */
        private fun describe(data: InvoiceWithItems): List<String> {
            val inv = data.invoice
            val subtotal = data.items.sumOf { it.quantity * it.unitPrice }
            // PENDING and any unknown status both show as pending.
            val status = when (inv.status) {
                "PAID" -> "Payé"
                "OVERDUE" -> "En retard"
                else -> "En attente"
            }
            // Tax is the difference between grandTotal and subtotal, so it follows grandTotal's
            // per-item rate: 110 at 20 % gives a total of 132 and a tax line of 22. Any type other
            // than INVOICE reads as a quote.
            return listOf(
                (if (inv.type == "INVOICE") "Facture " else "Devis ") + inv.number,
                "Client : " + inv.clientName,
                "Date : " + SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(inv.createdAt)),
                "Statut : $status",
                "Sous-total : " + amount(subtotal, inv.currency),
                "TVA (${inv.taxRate} %) : " + amount(data.grandTotal - subtotal, inv.currency),
                "Total : " + amount(data.grandTotal, inv.currency),
            )
        }

        /** Draws the invoice on a PDF page: the same lines as the screen, items in between. */
        @JvmStatic
        fun drawInvoice(canvas: Canvas, data: InvoiceWithItems) {
            val titlePaint = Paint().apply { textSize = 20f; isFakeBoldText = true }
            val paint = Paint().apply { textSize = 12f }
            val lines = describe(data)
            canvas.drawText(lines[0], 40f, 60f, titlePaint)
            // Client, date and status, then email, address, a blank line, the items, a blank line
            // and the three totals, taken from the lines at indices 1 to 3 and 4 to 6. Two items
            // make 12 lines, the last at y 298.
            val body = lines.subList(1, 4) + listOf(data.invoice.clientEmail, data.invoice.clientAddress, "") +
                data.items.map { itemLine(it, data.invoice.currency) } + "" + lines.subList(4, 7)
            body.forEachIndexed { i, line -> canvas.drawText(line, 40f, 100f + 18f * i, paint) }
        }
    }
}
