/*
 * Opens on the invoice list with its summary views, and leads to the invoice form, the clients and
 * the settings. onCreate binds the layout, gives the InvoiceAdapter two callbacks built on this
 * activity, observes all invoices through ObserverFunctionAdapter, and starts loading an
 * interstitial ad whose callback receives this activity.
 */
package com.valnetia.invoicemepro

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.invoice.InterstitialLoadCallback
import app.invoice.InvoiceStatusUpdateLambda
import app.invoice.MainStatsLambda
import app.invoice.ObserverFunctionAdapter
import app.ui.list.InvoiceAdapter
import com.valnetia.invoicemepro.data.AppDatabase
import interstitial.InterstitialAd
import layouts.StatsBinding

/** The launcher: the invoice list with the paid and pending totals. */
class MainActivity : ComponentActivity() {
    lateinit var binding: StatsBinding
    lateinit var adapter: InvoiceAdapter
    /**
     * Null until assigned; the new-invoice button then shows nothing.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null
    val db: AppDatabase by lazy { AppDatabase.getInstance(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StatsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = InvoiceAdapter(MainStatsLambda(this, 1), InvoiceStatusUpdateLambda(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The observer runs only while this activity is started and is dropped when it is
        // destroyed.
        db.invoiceDao().getAllInvoices().observe(this, ObserverFunctionAdapter(MainStatsLambda(this, 0), 0))
        InterstitialAd.load(this, "invoice_interstitial", InterstitialLoadCallback(this))

        binding.btnNewInvoice.setOnClickListener {
            // The form opens whether or not an ad was shown.
            interstitialAd?.show(this)
            startActivity(Intent(this, NewInvoiceActivity::class.java))
        }
        binding.btnClients.setOnClickListener { startActivity(Intent(this, ClientsActivity::class.java)) }
        binding.btnSettings.setOnClickListener { startActivity(Intent(this, SettingsActivity::class.java)) }
    }
}
