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

/**
 * Saves the settings form into shared preferences and closes the settings screen.
 */
public final class SaveSettingsClickListener implements View.OnClickListener {
    public final SharedPreferences $prefs;
    public final List $currencies;
    public final SettingsActivity this$0;

    public SaveSettingsClickListener(SharedPreferences prefs, List currencies, SettingsActivity settingsActivity) {
        this.$prefs = prefs;
        this.$currencies = currencies;
        this.this$0 = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = SettingsActivity.CLASS_INIT;
        List currencies = this.$currencies;
        Intrinsics.checkNotNullParameter(currencies, "$currencies");
        SettingsActivity this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SharedPreferences.Editor edit = this.$prefs.edit();
        SettingsBinding w = this$0.binding;
        // Each field read re-checks binding and throws if it was never assigned, before any value
        // is written.
        if (w == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The spinner position indexes straight into the currencies list, so the list must hold
        // the same items in the same order as the spinner's adapter.
        SharedPreferences.Editor putString = edit.putString("currency",
                (String) currencies.get(((Spinner) w.currencySpinner).getSelectedItemPosition()));
        SettingsBinding w1 = this$0.binding;
        if (w1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable text = ((TextInputEditText) w1.companyNameInput).getText();
        String obj5 = "";
        String obj;
        // Empty or missing company name, ICE and bank info are stored as an empty string rather
        // than left unset.
        if (text == null || (obj = text.toString()) == null) {
            obj = "";
        }
        SharedPreferences.Editor putString2 = putString.putString("company_name", obj);
        SettingsBinding w2 = this$0.binding;
        if (w2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable text2 = ((TextInputEditText) w2.taxRateInput).getText();
        float f10;
        if (text2 != null) {
            String obj2 = text2.toString();
            if (obj2 != null) {
                Float validateFloat = StringsKt.toFloatOrNull(obj2);
                if (validateFloat != null) {
                    f10 = validateFloat;
                } else {
                    f10 = 20.0f;
                }
            } else {
                f10 = 20.0f;
            }
        } else {
            f10 = 20.0f;
        }
        // Tax rate falls back to 20.0 when the field is empty or not a float, so "abc" or "" saves
        // 20.0; a valid "7.5" saves 7.5.
        SharedPreferences.Editor putFloat = putString2.putFloat("tax_rate", f10);
        SettingsBinding w3 = this$0.binding;
        if (w3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable text3 = ((TextInputEditText) w3.iceInput).getText();
        String obj3;
        if (text3 == null || (obj3 = text3.toString()) == null) {
            obj3 = "";
        }
        SharedPreferences.Editor putString3 = putFloat.putString("ice", obj3);
        SettingsBinding w4 = this$0.binding;
        if (w4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable text4 = ((TextInputEditText) w4.bankInfoInput).getText();
        if (text4 != null) {
            String obj4 = text4.toString();
            if (obj4 != null) {
                obj5 = obj4;
            }
        }
        // All five values are staged on one editor and written together by a single asynchronous
        // apply, so nothing is persisted if an earlier step throws.
        putString3.putString("bank_info", obj5).apply();
        // The activity closes right after apply, without waiting for the write to reach disk.
        this$0.finish();
    }
}
