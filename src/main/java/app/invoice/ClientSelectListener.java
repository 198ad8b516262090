/*
 * Fills the client email and address fields of the new-invoice form when a name is picked from a
 * client suggestion list. The clicked item is matched by name against the supplied client list,
 * and the matching client supplies both values.
 */
package app.invoice;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.textfield.TextInputEditText;
import com.valnetia.invoicemepro.NewInvoiceActivity;
import com.valnetia.invoicemepro.data.Client;

import java.util.List;

import forms.ActivityBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ClientSelectListener implements AdapterView.OnItemClickListener {
    public final List clients;
    public final NewInvoiceActivity activity;

    public ClientSelectListener(NewInvoiceActivity newInvoiceActivity, List list) {
        this.clients = list;
        this.activity = newInvoiceActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Fill in the contact fields of the chosen client
        Object name = adapterView.getItemAtPosition(i);
        Client client = null;
        // Linear scan that stops at the first match, so with two clients of the same name the
        // earlier one in the list wins.
        for (Object item : this.clients) {
            if (Intrinsics.areEqual(((Client) item).getName(), name)) {
                client = (Client) item;
                break;
            }
        }
        ActivityBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextInputEditText) binding.clientEmail).setText(client.getEmail());
        ((TextInputEditText) binding.clientAddress).setText(client.getAddress());
    }
}
