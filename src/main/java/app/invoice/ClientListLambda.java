/*
 * Kotlin function object used by the clients screen in two ways, chosen by kind. With 0 it
 * receives a Client and shows a confirmation dialog whose positive button deletes that client.
 * Otherwise it receives the client list and pushes it into the activity's list adapter. Both
 * branches return Unit, as a Kotlin Function1 must.
 */
package app.invoice;

import com.valnetia.invoicemepro.ClientsActivity;
import com.valnetia.invoicemepro.data.Client;

import java.util.List;

import alert.AlertParams;
import kotlin.Unit;
import dialog.DialogBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import list.DiffListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ClientListLambda extends Lambda implements Function1 {
    public final int kind;
    public final ClientsActivity activity;

    public ClientListLambda(ClientsActivity clientsActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = clientsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Ask for confirmation before deleting the client
                Client client = (Client) obj;
                DialogBuilder builder = new DialogBuilder(this.activity);
                builder.setTitle("Supprimer " + client.getName() + " ?");
                AlertParams params = (AlertParams) builder.params;
                params.negativeButtonText = "Annuler";
                params.negativeButtonListener = null;
                // The listener is built with the client, so its onClick takes the delete branch;
                // the negative button has no listener attached.
                ClientDialogListener listener = new ClientDialogListener(this.activity, client);
                params.positiveButtonText = "Supprimer";
                params.positiveButtonListener = listener;
                builder.create().show();
                return unit;
            }
            default:
                List clients = (List) obj;
                DiffListAdapter adapter = this.activity.adapter;
                if (adapter != null) {
                    adapter.submitList(clients);
                    return unit;
                }
                // This call always throws when the activity's adapter is still unset, so the throw
                // below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
        }
    }
}
