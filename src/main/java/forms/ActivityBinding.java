/*
 * Binds the invoice form layout, activity_new_invoice, for NewInvoiceActivity. inflate creates it
 * without a parent and casts the root to ScrollView; the constructor resolves every field by id
 * through requireView, so a missing view fails at once with a NullPointerException naming its id
 * instead of later at first use.
 */
package forms;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnetia.invoicemepro.R;

import static widget.RowBinding.requireView;

/** View binding of activity_new_invoice: the invoice or quote form. */
public final class ActivityBinding {
    public final ScrollView root;
    /**
     * The platform Toolbar, not a library one.
     */
    public final Toolbar toolbar;
    public final MaterialButtonToggleGroup typeToggle;
    /**
     * Text field with a dropdown of client names, which NewInvoiceActivity fills.
     */
    public final MaterialAutoCompleteTextView clientName;
    public final TextInputLayout clientNameLayout;
    public final TextInputEditText clientEmail;
    public final TextInputEditText clientAddress;
    /**
     * Its text sets the tax rate of the totals; empty text means 20.
     */
    public final TextInputEditText taxRate;
    public final TextInputEditText notes;
    /**
     * Holds one inflated item row per line; totals are computed by walking its children.
     */
    public final LinearLayout itemsContainer;
    public final Button btnAddItem;
    /**
     * Filled by NewInvoiceActivity.recalculateTotals.
     */
    public final TextView tvSubtotal;
    public final TextView tvTax;
    public final TextView tvTotal;
    public final Button btnSave;

    private ActivityBinding(ScrollView root) {
        this.root = root;
        toolbar = requireView(root, R.id.toolbar);
        typeToggle = requireView(root, R.id.typeToggle);
        clientName = requireView(root, R.id.clientName);
        clientNameLayout = requireView(root, R.id.clientNameLayout);
        clientEmail = requireView(root, R.id.clientEmail);
        clientAddress = requireView(root, R.id.clientAddress);
        taxRate = requireView(root, R.id.taxRate);
        notes = requireView(root, R.id.notes);
        itemsContainer = requireView(root, R.id.itemsContainer);
        btnAddItem = requireView(root, R.id.btnAddItem);
        tvSubtotal = requireView(root, R.id.tvSubtotal);
        tvTax = requireView(root, R.id.tvTax);
        tvTotal = requireView(root, R.id.tvTotal);
        btnSave = requireView(root, R.id.btnSave);
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // Any root other than a ScrollView throws ClassCastException.
        return new ActivityBinding((ScrollView) inflater.inflate(R.layout.activity_new_invoice, null, false));
    }
}
