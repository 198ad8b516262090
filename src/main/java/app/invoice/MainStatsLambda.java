/*
 * Function object with two roles on the main screen, picked by kind. With 0 it receives the full
 * invoice list and submits it to the list adapter. It then fills the dashboard: the summed grand
 * totals of PAID and of PENDING invoices with the saved currency, the invoice count, and whether
 * the empty state or the list is shown. With any other kind it receives one invoice and opens its
 * detail screen by id.
 */
package app.invoice;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnetia.invoicemepro.InvoiceDetailActivity;
import com.valnetia.invoicemepro.MainActivity;
import com.valnetia.invoicemepro.data.InvoiceWithItems;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import layouts.StatsBinding;
import list.DiffListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class MainStatsLambda extends Lambda implements Function1 {
    public final int kind;
    public final MainActivity activity;

    public MainStatsLambda(MainActivity mainActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                DiffListAdapter adapter = this.activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.submitList(list);
                // Stops with an exception on a null list before any total is computed.
                Intrinsics.checkNotNull(list);
                SharedPreferences preferences = this.activity.getSharedPreferences("settings", 0);
                String currency = "MAD";
                // Read from the private settings preferences; when no currency is stored, amounts
                // show with MAD.
                String saved = preferences.getString("currency", "MAD");
                if (saved != null) {
                    currency = saved;
                }
                // Sum the totals of paid and of pending invoices
                ArrayList<InvoiceWithItems> paid = new ArrayList<>();
                for (Object item : list) {
                    if (Intrinsics.areEqual(((InvoiceWithItems) item).getInvoice().getStatus(), "PAID")) {
                        paid.add((InvoiceWithItems) item);
                    }
                }
                // Statuses other than PAID and PENDING, such as OVERDUE, add to neither total but
                // still count in the invoice count.
                double pendingTotal = 0.0;
                double paidTotal = 0.0;
                for (InvoiceWithItems invoice : paid) {
                    paidTotal += invoice.getGrandTotal();
                }
                ArrayList<InvoiceWithItems> pending = new ArrayList<>();
                for (Object item : list) {
                    if (Intrinsics.areEqual(((InvoiceWithItems) item).getInvoice().getStatus(), "PENDING")) {
                        pending.add((InvoiceWithItems) item);
                    }
                }
                for (InvoiceWithItems invoice : pending) {
                    pendingTotal += invoice.getGrandTotal();
                }
                NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
                // With no fraction digits and the default half-even rounding, a paid total of
                // 1234.6 in an English locale shows as "1,235 MAD".
                format.setMaximumFractionDigits(0);
                StatsBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding.totalPaid).setText(format.format(paidTotal) + " " + currency);
                ((TextView) binding.totalPending).setText(format.format(pendingTotal) + " " + currency);
                ((TextView) binding.invoiceCount).setText(String.valueOf(list.size()));
                ((LinearLayout) binding.emptyState).setVisibility(list.isEmpty() ? 0 : 8);
                ((RecyclerView) binding.recyclerView).setVisibility(list.isEmpty() ? 8 : 0);
                return unit;
            }
            default: {
                // Opens the detail screen with the invoice_id extra, the same key used when
                // opening the editor from the detail screen.
                InvoiceWithItems invoice = (InvoiceWithItems) obj;
                Intent intent = new Intent(this.activity, InvoiceDetailActivity.class);
                intent.putExtra("invoice_id", invoice.getInvoice().getId());
                this.activity.startActivity(intent);
                return unit;
            }
        }
    }
}
