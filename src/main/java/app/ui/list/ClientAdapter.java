/*
 * List adapter for clients. createRow inflates the client row layout, finds its five child views
 * and wraps them in a RowBinding held by a ClientViewHolder. bindRow fills that binding from the
 * Client at the given position in the differ's current list. The diff callback is a shared static
 * ViewTypeItem with view type 0.
 */
package app.ui.list;

import app.invoice.ClientListLambda;
import app.invoice.RowClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnetia.invoicemepro.R;
import com.valnetia.invoicemepro.data.Client;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import list.DiffListAdapter;
import list.RowHolder;

import support.Checks;

import widget.RowBinding;

public final class ClientAdapter extends DiffListAdapter {
    public final Function1 listener;
    public static final ViewTypeItem DIFF_CALLBACK;

    public ClientAdapter(ClientListLambda listener) {
        super(DIFF_CALLBACK);

        this.listener = listener;
    }

    @Override
    public final RowHolder createRow(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View binding = inflater.inflate(R.layout.item_client, parent, false);
        // id always holds the view being looked up, so when a lookup fails, the exception after
        // the nested checks names the first missing view.
        int id =  R.id.btnDelete;
        ImageButton btnDelete = (ImageButton) Checks.findChildById(binding, id);
        if (btnDelete != null) {
            id =  R.id.tvEmail;
            TextView tvEmail = (TextView) Checks.findChildById(binding, id);

            if (tvEmail != null) {
                id =  R.id.tvInitials;
                TextView tvInitials = (TextView) Checks.findChildById(binding, id);

                if (tvInitials != null) {
                    id =  R.id.tvName;
                    TextView tvName = (TextView) Checks.findChildById(binding, id);

                    if (tvName != null) {
                        id =  R.id.tvPhone;
                        TextView tvPhone = (TextView) Checks.findChildById(binding, id);

                        if (tvPhone != null) {
                            // bindRow reads these back as primaryView (name), detailView (email),
                            // extraView (phone), secondaryView (initials) and actionView (delete
                            // button).
                            RowBinding rowBinding = new RowBinding((androidx.cardview.widget.CardView) binding, btnDelete, tvEmail, tvInitials, tvName, tvPhone, 2);
                            return new ClientViewHolder(rowBinding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the failing id is turned into its resource
        // name for the message.
        String resourceName = binding.getResources().getResourceName(id);
        String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }

    /**
     * Each bind overwrites every text and installs a new RowClickListener on the delete button, so
     * a recycled holder never keeps the previous client's listener.
     */
    @Override
    public final void bindRow(RowHolder holder, int position) {
        ClientViewHolder viewHolder = (ClientViewHolder) holder;
        Client client = (Client) differ.currentList.get(position);
        RowBinding binding = viewHolder.binding;
        ((TextView) binding.primaryView).setText(client.getName());
        TextView emailTv = (TextView) binding.detailView;
        String emailStr = client.getEmail();
        // An empty email shows a French placeholder, while an empty phone stays empty.
        emailTv.setText((emailStr.length() == 0) ? "Pas d'email" : emailStr);
        TextView phoneTv = (TextView) binding.extraView;
        String phoneStr = client.getPhone();
        phoneTv.setText((phoneStr.length() == 0) ? "" : phoneStr);
        // The initials are the first letters of the name's first two words, in upper case.
        StringBuilder initials = new StringBuilder();
        // Example: "  jean  paul martin " trims and splits into jean, paul and martin, and gives
        // "JP". A one-word name gives one letter. An empty name splits into a single empty word,
        // which is skipped, so it gets no initials.
        for (String word : client.getName().trim().split("\\s+")) {
            if (word.length() > 0 && initials.length() < 2) initials.append(word.charAt(0));
        }
        ((TextView) binding.secondaryView).setText(initials.toString().toUpperCase(Locale.ROOT));
        RowClickListener listener = new RowClickListener(this, 1,  client);
        ((ImageButton) binding.actionView).setOnClickListener(listener);
    }

    static {
        DIFF_CALLBACK = new ViewTypeItem(0);
    }
}
