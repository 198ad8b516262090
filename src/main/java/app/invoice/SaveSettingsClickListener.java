/*
 * Saves the values entered on a settings screen to shared preferences when a view is clicked, then
 * closes that screen. The click handler reads each input through the screen's binding and falls
 * back to an empty string, or to a default tax rate, when a field has no usable text. All five
 * values are chained on one preferences editor and applied together before the screen finishes.
 * The currency is stored as the code at the spinner's selected position in the supplied list, so
 * that list must be in the same order as the spinner's entries.
 */
package app.invoice;

import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputEditText;
import com.valnetia.invoicemepro.SettingsActivity;

import java.util.List;

import databinding.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SaveSettingsClickListener implements View.OnClickListener {
    public final SharedPreferences sharedPrefs;
    /**
     * Currency codes indexed like the spinner's entries; a selected position with no matching
     * element makes the lookup in onClick throw.
     */
    public final List currencyCodes;
    public final SettingsActivity settingsScreen;

    public SaveSettingsClickListener(SharedPreferences prefs, List currencies, SettingsActivity settingsActivity) {
        this.sharedPrefs = prefs;
        this.currencyCodes = currencies;
        this.settingsScreen = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        List currencies = this.currencyCodes;
        Intrinsics.checkNotNullParameter(currencies, "currencyCodes");
        SettingsActivity settingsScreen = this.settingsScreen;
        Intrinsics.checkNotNullParameter(settingsScreen, "settingsScreen");
        SharedPreferences.Editor edit = this.sharedPrefs.edit();
        // The binding is checked again before each field is read; if it was never set, an
        // exception is thrown rather than dereferencing null.
        SettingsBinding w = settingsScreen.binding;
        if (w == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SharedPreferences.Editor putString = edit.putString("currency",
                (String) currencies.get(((Spinner) w.currencySpinner).getSelectedItemPosition()));
        SettingsBinding w1 = settingsScreen.binding;
        if (w1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable text = ((TextInputEditText) w1.companyNameInput).getText();
        // Stays empty unless the bank info field yields text, which then replaces it.
        String bankInfo = "";
        String obj;
        if (text == null || (obj = text.toString()) == null) {
            obj = "";
        }
        SharedPreferences.Editor putString2 = putString.putString("company_name", obj);
        SettingsBinding w2 = settingsScreen.binding;
        if (w2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable text2 = ((TextInputEditText) w2.taxRateInput).getText();
        // Text that does not parse as a float, for example "abc" or blank, stores 20.0; "5.5"
        // stores 5.5f.
        float taxRateValue;
        if (text2 != null) {
            String obj2 = text2.toString();
            if (obj2 != null) {
                Float parsedTaxRate = StringsKt.toFloatOrNull(obj2);
                if (parsedTaxRate != null) {
                    taxRateValue = parsedTaxRate;
                } else {
                    taxRateValue = 20.0f;
                }
            } else {
                taxRateValue = 20.0f;
            }
        } else {
            taxRateValue = 20.0f;
        }
        SharedPreferences.Editor putFloat = putString2.putFloat("tax_rate", taxRateValue);
        SettingsBinding w3 = settingsScreen.binding;
        if (w3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable text3 = ((TextInputEditText) w3.iceInput).getText();
        String iceText;
        if (text3 == null || (iceText = text3.toString()) == null) {
            iceText = "";
        }
        SharedPreferences.Editor putString3 = putFloat.putString("ice", iceText);
        SettingsBinding w4 = settingsScreen.binding;
        if (w4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable text4 = ((TextInputEditText) w4.bankInfoInput).getText();
        if (text4 != null) {
            String bankInfoText = text4.toString();
            if (bankInfoText != null) {
                bankInfo = bankInfoText;
            }
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // all five keys change in the same edit.
        putString3.putString("bank_info", bankInfo).apply();
        // Closes the settings screen only after the edit has been applied.
        settingsScreen.finish();
    }
}
