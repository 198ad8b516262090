/*
 * Checks SettingsActivity under Robolectric against the "settings" preferences. Stored values must
 * fill the form. The save button must write the edited fields back and finish the screen. A tax
 * rate that does not parse must be stored as 20.
 */
package com.valnetia.invoicemepro

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest : AppTest() {
    /**
     * Looked up on each use; this is the same file the activity fills its form from and saves to.
     */
    private val prefs get() = app.getSharedPreferences("settings", Context.MODE_PRIVATE)

    @Test
    fun showsStoredSettingsSavesThemAndCloses() {
        // apply updates the in-memory preferences at once, so the activity built on the next line
        // already sees these values.
        prefs.edit().putString("currency", "EUR").putString("company_name", "Atlas").putFloat("tax_rate", 10f).apply()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        with(activity.binding) {
            assertEquals("EUR", currencySpinner.selectedItem)
            assertEquals("Atlas", companyNameInput.text.toString())
            assertEquals("10.0", taxRateInput.text.toString())

            // Index 2 must be USD in the spinner's list, as asserted after saving.
            currencySpinner.setSelection(2)
            companyNameInput.setText("Atlas SARL")
            taxRateInput.setText("7.5")
            iceInput.setText("001122")
            bankInfoInput.setText("RIB 123")
            btnSave.performClick()
        }

        assertTrue(activity.isFinishing)
        assertEquals("USD", prefs.getString("currency", null))
        assertEquals("Atlas SARL", prefs.getString("company_name", null))
        assertEquals(7.5f, prefs.getFloat("tax_rate", 0f))
        assertEquals("001122", prefs.getString("ice", null))
        assertEquals("RIB 123", prefs.getString("bank_info", null))
    }

    @Test
    fun aTaxRateThatIsNoNumberSavesTwenty() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // With no currency stored, the spinner shows MAD, and saving keeps it.
        assertEquals("MAD", activity.binding.currencySpinner.selectedItem)
        activity.binding.taxRateInput.setText("abc")
        activity.binding.btnSave.performClick()

        assertEquals(20f, prefs.getFloat("tax_rate", 0f))
        assertEquals("MAD", prefs.getString("currency", null))
    }
}
