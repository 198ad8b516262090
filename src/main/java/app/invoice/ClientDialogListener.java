/*
 * Handles button presses from two client dialogs on the clients screen: an add dialog whose view
 * holds a name field, and a delete confirmation tied to one client. The constructor used sets
 * kind, and onClick branches on it, casting payload back to a View or a Client before handing off
 * to the matching job function.
 */
package app.invoice;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.valnetia.invoicemepro.ClientsActivity;
import com.valnetia.invoicemepro.R;
import com.valnetia.invoicemepro.data.Client;

import kotlin.text.StringsKt;

public final class ClientDialogListener implements DialogInterface.OnClickListener {
    /**
     * Set to 0 when built from a dialog view and 1 when built from a client; any value other than
     * 0 takes the delete branch.
     */
    public final int kind;
    public final ClientsActivity activity;
    public final Object payload;

    public ClientDialogListener(View view, ClientsActivity clientsActivity) {
        this.kind = 0;
        this.activity = clientsActivity;
        this.payload = view;
    }

    public ClientDialogListener(ClientsActivity clientsActivity, Client client) {
        this.kind = 1;
        this.activity = clientsActivity;
        this.payload = client;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                // "Add client" dialog: save only when a non-blank name was entered
                View view = (View) this.payload;
                Editable text = ((TextInputEditText) view.findViewById(R.id.etName)).getText();
                String name = "";
                if (text != null) {
                    // Trimming turns an entry of only spaces into an empty name, so nothing is
                    // saved; a null Editable also leaves the name empty.
                    name = StringsKt.trim(text.toString()).toString();
                }
                if (name.length() > 0) {
                    SaveNewClientJobKt.saveNewClientJob(this.activity, name, view);
                }
                return;
            }
            default: {
                // "Delete client" confirmation
                Client client = (Client) this.payload;
                DeleteClientJobKt.deleteClientJob(this.activity, client);
                return;
            }
        }
    }
}
