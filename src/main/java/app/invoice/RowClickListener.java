/*
 * One click listener class for three kinds of row. With 0 it removes an item row from the
 * new-invoice form and recalculates totals. With 1 it passes a client to the client adapter's
 * listener, and with any other kind it passes an invoice to the invoice adapter's listener. target
 * and payload are cast according to kind, so the constructor's arguments must match the kind
 * given.
 */
package app.invoice;

import android.view.View;
import android.widget.LinearLayout;

import com.valnetia.invoicemepro.NewInvoiceActivity;
import com.valnetia.invoicemepro.data.Client;
import com.valnetia.invoicemepro.data.InvoiceWithItems;

import app.ui.list.ClientAdapter;
import app.ui.list.InvoiceAdapter;
import forms.ActivityBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public RowClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Remove an item row, but always keep at least one
                NewInvoiceActivity activity = (NewInvoiceActivity) this.target;
                View row = (View) this.payload;
                ActivityBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((LinearLayout) binding.itemsContainer).getChildCount() > 1) {
                    ((LinearLayout) binding.itemsContainer).removeView(row);
                }
                // Runs after removal so the removed row's amounts drop out of the totals; it also
                // runs when the last row was kept.
                activity.recalculateTotals();
                return;
            }
            case 1: {
                ClientAdapter adapter = (ClientAdapter) this.target;
                Client client = (Client) this.payload;
                // A null client or invoice throws here instead of reaching the adapter's listener.
                Intrinsics.checkNotNull(client);
                adapter.listener.invoke(client);
                return;
            }
            default: {
                InvoiceAdapter adapter = (InvoiceAdapter) this.target;
                InvoiceWithItems invoice = (InvoiceWithItems) this.payload;
                Intrinsics.checkNotNull(invoice);
                adapter.listener.invoke(invoice);
                return;
            }
        }
    }
}
