/*
 * Binds the settings layout: inflate creates it with no parent and casts its root to LinearLayout,
 * and the constructor finds each input and the save button by id, failing with a
 * NullPointerException that names any missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputEditText;
import com.valnetia.invoicemepro.R;

import static widget.RowBinding.requireView;

/** View binding of activity_settings. */
public final class SettingsBinding {
    public final LinearLayout root;
    public final Spinner currencySpinner;
    public final TextInputEditText companyNameInput;
    public final TextInputEditText taxRateInput;
    public final TextInputEditText iceInput;
    public final TextInputEditText bankInfoInput;
    public final Button btnSave;

    private SettingsBinding(LinearLayout root) {
        this.root = root;
        currencySpinner = requireView(root, R.id.currencySpinner);
        companyNameInput = requireView(root, R.id.companyNameInput);
        taxRateInput = requireView(root, R.id.taxRateInput);
        iceInput = requireView(root, R.id.iceInput);
        bankInfoInput = requireView(root, R.id.bankInfoInput);
        btnSave = requireView(root, R.id.btnSave);
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        // A root of any other type throws ClassCastException here; no parent means the caller
        // attaches the root, as setContentView does.
        return new SettingsBinding((LinearLayout) inflater.inflate(R.layout.activity_settings, null, false));
    }
}
