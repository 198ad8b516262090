/*
 * Resolves the launcher intent for the app's own package and checks that it targets MainActivity.
 * It then starts that activity with the intent on an empty database. It checks the zero count and
 * total, and that the empty state is shown in place of the list, then prints every visible text.
 */
package com.valnetia.invoicemepro

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Starts the app as its launcher does and prints what the main screen shows. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest : AppTest() {
    @Test
    fun launcherShowsTheInvoiceListAndTotals() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // The count text stays empty until the database answers, so non-empty text marks the first
        // load.
        waitFor { activity.binding.invoiceCount.text.isNotEmpty() }

        assertEquals("0", activity.binding.invoiceCount.text.toString())
        assertEquals("0 MAD", activity.binding.totalPaid.text.toString())
        assertEquals(View.VISIBLE, activity.binding.emptyState.visibility)
        assertEquals(View.GONE, activity.binding.recyclerView.visibility)
        println("== ${activity.title} ==")
        printTexts(activity.binding.root)
    }

    /**
     * Walks the view tree depth first and prints each visible TextView. A parent's visibility is
     * not checked, so a visible child under a hidden parent still prints.
     */
    private fun printTexts(view: View) {
        if (view is TextView && view.visibility == View.VISIBLE) println(view.text)
        if (view is android.view.ViewGroup) view.childList().forEach { printTexts(it) }
    }
}
