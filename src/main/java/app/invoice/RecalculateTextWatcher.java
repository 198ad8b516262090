/*
 * Text watcher for the new-invoice form that recalculates the activity's totals after every edit
 * of the field it is attached to; both kind values do the same thing.
 */
package app.invoice;

import android.text.Editable;
import android.text.TextWatcher;

import com.valnetia.invoicemepro.NewInvoiceActivity;

public final class RecalculateTextWatcher implements TextWatcher {
    public final int kind;
    public final NewInvoiceActivity activity;

    public RecalculateTextWatcher(NewInvoiceActivity newInvoiceActivity, int i) {
        this.kind = i;
        this.activity = newInvoiceActivity;
    }

    /**
     * Only afterTextChanged reacts, so recalculation runs once per change, after the text has been
     * updated.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                this.activity.recalculateTotals();
                return;
            default:
                this.activity.recalculateTotals();
                return;
        }
    }
}
