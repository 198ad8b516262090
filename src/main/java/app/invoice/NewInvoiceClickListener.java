/*
 * Click handler for two new-invoice buttons: kind 0 appends an item row, and any other kind checks
 * the client name and saves. The name is trimmed first. When it is blank, an error is set on the
 * name layout and no save runs; otherwise the trimmed name goes to saveInvoiceJob.
 */
package app.invoice;

import android.text.Editable;
import android.view.View;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.valnetia.invoicemepro.NewInvoiceActivity;

import forms.ActivityBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NewInvoiceClickListener implements View.OnClickListener {
    public final int kind;
    public final NewInvoiceActivity activity;

    public NewInvoiceClickListener(NewInvoiceActivity newInvoiceActivity, int i) {
        this.kind = i;
        this.activity = newInvoiceActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.addItemRow();
                return;
            default: {
                // Save only when a client name was entered
                ActivityBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text = ((MaterialAutoCompleteTextView) binding.clientName).getText();
                String clientName = "";
                if (text != null) {
                    clientName = StringsKt.trim(text.toString()).toString();
                }
                // A name of only spaces trims to empty and gets the "Requis" error; a valid save
                // does not clear an earlier error here.
                if (clientName.length() == 0) {
                    ((TextInputLayout) binding.clientNameLayout).setError("Requis");
                } else {
                    SaveInvoiceContinuationKt.saveInvoiceJob(this.activity, clientName);
                }
                return;
            }
        }
    }
}
