/*
 * Edits an invoice or quote in a form with any number of item rows and live totals. onCreate wires
 * the type toggle, client picker, tax field and buttons and keeps clients in step with the
 * database. A given invoice id loads that invoice into the form; otherwise the default tax rate
 * and one empty row are filled in. recalculateTotals rereads every row each time it runs.
 */
package com.valnetia.invoicemepro

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.ComponentActivity
import app.invoice.ClientSelectListener
import app.invoice.InvoiceTypeCheckListener
import app.invoice.NewInvoiceClickListener
import app.invoice.ObserverFunctionAdapter
import app.invoice.RecalculateTextWatcher
import app.invoice.RowClickListener
import app.invoice.loadInvoiceIntoFormJob
import com.google.android.material.textfield.TextInputEditText
import com.valnetia.invoicemepro.data.AppDatabase
import com.valnetia.invoicemepro.data.Client
import forms.ActivityBinding

/** The invoice or quote form: new, or the invoice of the "invoice_id" extra to edit. */
class NewInvoiceActivity : ComponentActivity() {
    lateinit var binding: ActivityBinding
    val db: AppDatabase by lazy { AppDatabase.getInstance(this) }
    /**
     * Filled in place by the clients observer and handed to ClientSelectListener as the same list
     * object, so that listener sees each refresh.
     */
    val clients = mutableListOf<Client>()
    var currentInvoiceId = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        currentInvoiceId = intent.getLongExtra("invoice_id", -1L)

        // Added before check, so the initial selection reaches the listener.
        binding.typeToggle.addOnButtonCheckedListener(InvoiceTypeCheckListener(this))
        binding.typeToggle.check(R.id.btnInvoice)
        binding.clientName.onItemClickListener = ClientSelectListener(this, clients)
        binding.taxRate.addTextChangedListener(RecalculateTextWatcher(this, 1))
        binding.btnAddItem.setOnClickListener(NewInvoiceClickListener(this, 0))
        binding.btnSave.setOnClickListener(NewInvoiceClickListener(this, 1))
        db.clientDao().getAllClients().observe(this, ObserverFunctionAdapter({ list: List<Client> ->
            clients.clear()
            clients.addAll(list)
            binding.clientName.setAdapter(
                ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, list.map { it.name })
            )
        }, 2))

        if (currentInvoiceId != -1L) {
            loadInvoiceIntoFormJob()
        } else {
            val prefs = getSharedPreferences("settings", Context.MODE_PRIVATE)
            binding.taxRate.setText(prefs.getFloat("tax_rate", 20f).toString())
            addItemRow()
        }
    }

    /** Appends an empty item row to the form. */
    fun addItemRow() {
        // Inflated against the container for its layout params but attached only by addView below,
        // after its listeners are set.
        val row = layoutInflater.inflate(R.layout.item_row, binding.itemsContainer, false)
        row.findViewById<View>(R.id.btnRemove).setOnClickListener(RowClickListener(this, 0, row))
        row.findViewById<TextInputEditText>(R.id.etQty).addTextChangedListener(RecalculateTextWatcher(this, 0))
        row.findViewById<TextInputEditText>(R.id.etPrice).addTextChangedListener(RecalculateTextWatcher(this, 0))
        binding.itemsContainer.addView(row)
    }

    /** Shows the rows' subtotal, the tax at the form's rate and the total. */
    fun recalculateTotals() {
        var subtotal = 0.0
        for (i in 0 until binding.itemsContainer.childCount) {
            val row = binding.itemsContainer.getChildAt(i)
            // An empty or unreadable quantity counts as 1 and price as 0, so a blank row adds
            // nothing.
            val qty = row.findViewById<TextInputEditText>(R.id.etQty).text?.toString()?.toDoubleOrNull() ?: 1.0
            val price = row.findViewById<TextInputEditText>(R.id.etPrice).text?.toString()?.toDoubleOrNull() ?: 0.0
            subtotal += qty * price
        }
        // Example: rows 2 x 50 and blank x 10 at rate 20 give subtotal 110, tax 22, total 132; an
        // empty rate falls back to 20.
        val tax = subtotal * (binding.taxRate.text?.toString()?.toDoubleOrNull() ?: 20.0) / 100
        // The currency comes from settings, not from the invoice being edited.
        val currency = getSharedPreferences("settings", Context.MODE_PRIVATE).getString("currency", "MAD") ?: "MAD"
        binding.tvSubtotal.text = "Sous-total : " + InvoiceDetailActivity.amount(subtotal, currency)
        binding.tvTax.text = "TVA : " + InvoiceDetailActivity.amount(tax, currency)
        binding.tvTotal.text = "Total : " + InvoiceDetailActivity.amount(subtotal + tax, currency)
    }
}
