/*
 * Shared base for the screen tests. It gives them the application and its database singleton, and
 * closes and nulls that singleton after each test. It also provides polling, LiveData and insert
 * helpers. waitFor is how a test waits for Room's background work to show up on the main looper;
 * await and each screen test's checks after a click rely on it.
 */
package com.valnetia.invoicemepro

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.valnetia.invoicemepro.data.AppDatabase
import com.valnetia.invoicemepro.data.Invoice
import com.valnetia.invoicemepro.data.InvoiceItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Helpers for tests that run the app's screens on its database. */
abstract class AppTest {
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so every access calls getInstance again after the previous test has set
     * instance to null.
     */
    val db get() = AppDatabase.getInstance(app)

    @After
    fun closeDatabase() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /** Runs the main looper, while Room works on its own threads, until the condition holds. */
    fun waitFor(condition: () -> Boolean) {
        // Runs at most 500 rounds of 10 ms of looper time plus a 10 ms real sleep, about 5 s of
        // wall time, before failing. The condition is checked after idling, so work already posted
        // to the main thread is delivered first.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not met")
    }

    /** The first value the LiveData delivers. */
    fun <T> LiveData<T>.await(): T {
        var value: T? = null
        // The observer is never removed. A LiveData that only ever delivers null keeps waitFor
        // looping until it fails.
        observeForever { value = it }
        waitFor { value != null }
        return value!!
    }

    /**
     * Each pair is (quantity, unit price). The client name is built from the number, which is why
     * the screen tests expect "Client " followed by the number. runBlocking makes sure the rows
     * exist before the id is returned.
     */
    fun storeInvoice(number: String, status: String, createdAt: Long, vararg items: Pair<Double, Double>): Long =
        runBlocking {
            val id = db.invoiceDao().insertInvoice(
                Invoice(number = number, clientName = "Client $number", status = status, createdAt = createdAt)
            )
            db.invoiceDao().insertItems(items.map { (qty, price) ->
                InvoiceItem(invoiceId = id, description = "Item", quantity = qty, unitPrice = price)
            })
            id
        }

    /** The rows a RecyclerView shows, laid out on a phone-sized screen. */
    fun rows(recyclerView: RecyclerView): List<View> {
        // Measuring and laying out at 1080×1920 by hand creates the child views now. Only the rows
        // that fit in that height come back as children.
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        recyclerView.layout(0, 0, 1080, 1920)
        return (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }
    }

    /**
     * The !! throws when the id is missing, so a missing view stops the test at the lookup itself.
     */
    fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    fun ViewGroup.childList() = (0 until childCount).map { getChildAt(it) }
}
