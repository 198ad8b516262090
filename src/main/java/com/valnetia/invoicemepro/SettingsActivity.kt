/*
 * Edits the values kept in the private settings preferences: it fills the currency spinner and the
 * company name, tax rate, ice and bank info fields from stored values or defaults, and hands the
 * same preferences and currency list to the save listener.
 */
package com.valnetia.invoicemepro

import android.content.Context
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.ComponentActivity
import app.invoice.SaveSettingsClickListener
import databinding.SettingsBinding

/** Company, currency and default tax rate, kept in the "settings" preferences. */
class SettingsActivity : ComponentActivity() {
    lateinit var binding: SettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val prefs = getSharedPreferences("settings", Context.MODE_PRIVATE)
        val currencies = listOf("MAD", "EUR", "USD")
        binding.currencySpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, currencies)
        // A stored currency outside the list gives index -1, so MAD is selected instead.
        binding.currencySpinner.setSelection(currencies.indexOf(prefs.getString("currency", "MAD")).coerceAtLeast(0))
        binding.companyNameInput.setText(prefs.getString("company_name", ""))
        // Stored as a Float, so 20 shows as 20.0.
        binding.taxRateInput.setText(prefs.getFloat("tax_rate", 20f).toString())
        binding.iceInput.setText(prefs.getString("ice", ""))
        binding.bankInfoInput.setText(prefs.getString("bank_info", ""))
        binding.btnSave.setOnClickListener(SaveSettingsClickListener(prefs, currencies, this))
    }
}
