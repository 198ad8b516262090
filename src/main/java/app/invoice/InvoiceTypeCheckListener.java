/*
 * Sets the new-invoice toolbar title from a document-type toggle group: when a button becomes
 * checked, the invoice button gives "Facture" and any other button gives "Devis".
 */
package app.invoice;

import com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener;
import com.valnetia.invoicemepro.NewInvoiceActivity;
import com.valnetia.invoicemepro.R;

import forms.ActivityBinding;
import kotlin.jvm.internal.Intrinsics;

public final class InvoiceTypeCheckListener implements OnButtonCheckedListener {
    public final NewInvoiceActivity activity;

    public InvoiceTypeCheckListener(NewInvoiceActivity newInvoiceActivity) {
        this.activity = newInvoiceActivity;
    }

    @Override
    public final void onButtonChecked(int checkedId, boolean isChecked) {
        // The toggle group also reports unchecks; these are ignored, so switching buttons sets the
        // title only once, from the newly checked one.
        if (isChecked) {
            ActivityBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String title = checkedId == R.id.btnInvoice ? "Facture" : "Devis";
            binding.toolbar.setTitle(title);
        }
    }
}
