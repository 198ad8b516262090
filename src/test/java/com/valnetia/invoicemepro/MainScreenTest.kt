/*
 * Runs the main screen over invoices stored before launch. The tests check list order, row texts
 * and totals, opening the detail screen, toggling paid status from the chip, and showing a loaded
 * interstitial ad before the new-invoice form. start() waits until the count text is set and
 * equals the adapter's item count, so the totals and the rows come from the same load.
 */
package com.valnetia.invoicemepro

import ads.LoadAdError
import android.app.Activity
import android.view.View
import android.widget.TextView
import app.invoice.InterstitialLoadCallback
import com.google.android.material.chip.Chip
import interstitial.InterstitialAd
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {
    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.binding.invoiceCount.text.isNotEmpty() && activity.adapter.itemCount.toString() == activity.binding.invoiceCount.text.toString() }
        return activity
    }

    @Test
    fun listsInvoicesNewestFirstWithTotals() {
        // The totals include 20 %: 2×50 = 100 becomes 120 paid, and 1000 becomes 1,200 pending,
        // shown without decimals and with grouping. The overdue 10 becomes 12 and appears only on
        // its row.
        storeInvoice("FAC-0001", "PAID", 1_000, 2.0 to 50.0)
        storeInvoice("FAC-0002", "PENDING", 2_000, 1.0 to 1000.0)
        storeInvoice("FAC-0003", "OVERDUE", 3_000, 1.0 to 10.0)
        val activity = start()

        assertEquals("3", activity.binding.invoiceCount.text.toString())
        assertEquals("120 MAD", activity.binding.totalPaid.text.toString())
        assertEquals("1,200 MAD", activity.binding.totalPending.text.toString())
        assertEquals(View.GONE, activity.binding.emptyState.visibility)
        val rows = rows(activity.binding.recyclerView)
        // Newest first means by descending createdAt: 3_000, then 2_000, then 1_000.
        assertEquals(listOf("FAC-0003", "FAC-0002", "FAC-0001"), rows.map { it.find<TextView>(R.id.tvNumber).text.toString() })
        val newest = rows[0]
        assertEquals("Client FAC-0003", newest.find<TextView>(R.id.tvClient).text.toString())
        assertEquals("12 MAD", newest.find<TextView>(R.id.tvAmount).text.toString())
        // createdAt counts milliseconds from the epoch, so 3_000 falls on 1 January 1970.
        assertEquals("01/01/70", newest.find<TextView>(R.id.tvDate).text.toString())
        assertEquals("⚠️ En retard", newest.find<Chip>(R.id.chipStatus).text.toString())
        assertEquals("✅ Payé", rows[2].find<Chip>(R.id.chipStatus).text.toString())
    }

    @Test
    fun tappingAnInvoiceOpensItsDetail() {
        val id = storeInvoice("FAC-0001", "PENDING", 1_000, 1.0 to 5.0)
        val activity = start()
        rows(activity.binding.recyclerView)[0].performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(InvoiceDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(id, intent.getLongExtra("invoice_id", -1))
    }

    @Test
    fun tappingTheStatusChipTogglesPaid() {
        // 5 plus 20 % is 6, so a paid total of 6 MAD shows the toggle was saved. Tapping the chip
        // again moves the invoice back to pending.
        val id = storeInvoice("FAC-0001", "PENDING", 1_000, 1.0 to 5.0)
        val activity = start()
        rows(activity.binding.recyclerView)[0].find<Chip>(R.id.chipStatus).performClick()

        waitFor { activity.binding.totalPaid.text.toString() == "6 MAD" }
        assertEquals("PAID", runBlocking { db.invoiceDao().getInvoiceById(id) }!!.invoice.status)
        rows(activity.binding.recyclerView)[0].find<Chip>(R.id.chipStatus).performClick()
        waitFor { activity.binding.totalPending.text.toString() == "6 MAD" }
    }

    @Test
    fun aLoadedInterstitialIsShownBeforeTheNewInvoiceForm() {
        val activity = start()
        // The callback is built on the activity and handed a fake ad whose show only records which
        // activity it was given.
        val callback = InterstitialLoadCallback(activity)
        var shownOn: Activity? = null
        callback.onAdLoaded(object : InterstitialAd() {
            override fun show(activity: Activity) {
                shownOn = activity
            }
        })
        // The click is expected to show the ad on this activity and still start the new-invoice
        // form.
        activity.binding.btnNewInvoice.performClick()
        assertSame(activity, shownOn)
        assertEquals(NewInvoiceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // A failed load sets the activity's interstitialAd back to null.
        callback.onAdFailedToLoad(LoadAdError(3, "no fill"))
        assertNull(activity.interstitialAd)
    }
}
