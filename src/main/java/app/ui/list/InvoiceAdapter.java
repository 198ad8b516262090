/*
 * List adapter for invoices, built like the client adapter. createRow inflates the invoice row and
 * bundles its status chip and four text views into a RowBinding. bindRow fills them from the
 * InvoiceWithItems at the position. The date and number formats are built once per adapter with
 * the default locale. The status chip and the card each get click listeners that pass the bound
 * invoice on.
 */
package app.ui.list;

import app.invoice.InvoiceStatusUpdateLambda;
import app.invoice.MainStatsLambda;
import app.invoice.RowClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.valnetia.invoicemepro.R;
import com.valnetia.invoicemepro.data.InvoiceWithItems;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import list.DiffListAdapter;
import list.RowHolder;

import support.Checks;

import widget.RowBinding;

public final class InvoiceAdapter extends DiffListAdapter {
    public final Function1 listener;
    /**
     * Receives the bound invoice and the new status string when the chip is tapped.
     */
    public final Function2 statusListener;
    public final SimpleDateFormat dateFormat;
    public final NumberFormat amountFormat;
    public static final ViewTypeItem DIFF_CALLBACK;

    public InvoiceAdapter(MainStatsLambda listener, InvoiceStatusUpdateLambda statusUpdateListener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
        this.statusListener = statusUpdateListener;
        // Dates print as two-digit day, month and year separated by slashes, in the locale that
        // was active when the adapter was created.
        this.dateFormat = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        // Amounts show no decimals: with the default rounding, 1234.56 prints as 1235, with the
        // locale's grouping, such as 1,235.
        format.setMaximumFractionDigits(0);
        this.amountFormat = format;
    }

    @Override
    public final RowHolder createRow(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View binding = inflater.inflate(R.layout.item_invoice, parent, false);
        // As in the client adapter, id follows each lookup so the exception names the first
        // missing view.
        int id =  R.id.chipStatus;
        Chip chipStatus = (Chip) Checks.findChildById(binding, id);
        if (chipStatus != null) {
            id =  R.id.tvAmount;
            TextView tvAmount = (TextView) Checks.findChildById(binding, id);
            if (tvAmount != null) {
                id =  R.id.tvClient;
                TextView tvClient = (TextView) Checks.findChildById(binding, id);
                if (tvClient != null) {
                    id =  R.id.tvDate;
                    TextView tvDate = (TextView) Checks.findChildById(binding, id);
                    if (tvDate != null) {
                        id =  R.id.tvNumber;
                        TextView tvNumber = (TextView) Checks.findChildById(binding, id);
                        if (tvNumber != null) {
                            // bindRow uses these as extraView (number), secondaryView (client),
                            // primaryView (date), detailView (amount) and actionView (status
                            // chip).
                            RowBinding rowBinding = new RowBinding((androidx.cardview.widget.CardView) binding, chipStatus, tvAmount, tvClient, tvDate, tvNumber, 3);
                            return new InvoiceViewHolder(rowBinding);
                        }
                    }
                }
            }
        }
        String resourceName = binding.getResources().getResourceName(id);
        String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }

    /**
     * The chip reads "Payé" for PAID, "En retard" for OVERDUE and "En attente" for any other
     * status, including null, since Intrinsics.areEqual compares null-safely.
     */
    @Override
    public final void bindRow(RowHolder holder, int position) {
        InvoiceViewHolder viewHolder = (InvoiceViewHolder) holder;
        InvoiceWithItems invoiceWithItems = (InvoiceWithItems) differ.currentList.get(position);

        // createdAt is read as milliseconds since the epoch by new Date(long).
        RowBinding binding = viewHolder.binding;

        ((TextView) binding.extraView).setText(invoiceWithItems.getInvoice().getNumber());

        ((TextView) binding.secondaryView).setText(invoiceWithItems.getInvoice().getClientName());

        ((TextView) binding.primaryView).setText(this.dateFormat.format(new Date(invoiceWithItems.getInvoice().getCreatedAt())));


        // Example: a grand total of 1500.4 with currency "EUR" gives "1500 EUR" plus the locale's
        // grouping, such as "1,500 EUR".
        String text = this.amountFormat.format(invoiceWithItems.getGrandTotal()) + " " + invoiceWithItems.getInvoice().getCurrency();

        ((TextView) binding.detailView).setText(text);

        ((Chip) binding.actionView).setText(Intrinsics.areEqual(invoiceWithItems.getInvoice().getStatus(), "PAID") ? "✅ Payé" : Intrinsics.areEqual(invoiceWithItems.getInvoice().getStatus(), "OVERDUE") ? "⚠️ En retard" : "⏳ En attente");

        // Tapping the chip marks a paid invoice pending again, and any other invoice paid.
        String nextStatus = Intrinsics.areEqual(invoiceWithItems.getInvoice().getStatus(), "PAID") ? "PENDING" : "PAID";
        ((Chip) binding.actionView).setOnClickListener(view -> this.statusListener.invoke(invoiceWithItems, nextStatus));

        // The whole card gets a RowClickListener built with 2 and the invoice, separate from the
        // chip's status listener; both listeners are replaced on every bind.
        CardView cardView = (CardView) binding.root;
        RowClickListener listener = new RowClickListener(this, 2,  invoiceWithItems);
        ((CardView) cardView).setOnClickListener(listener);
    }

    static {
        DIFF_CALLBACK = new ViewTypeItem(1);
    }
}
