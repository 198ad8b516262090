/*
 * Binds the main screen layout for MainActivity: inflate creates it with no parent and casts the
 * root to LinearLayout, and the constructor finds the three summary texts, the empty-state block,
 * the invoice list and the three buttons by id, throwing a NullPointerException that names any
 * missing one.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnetia.invoicemepro.R;

import static widget.RowBinding.requireView;

/** View binding of activity_main: the totals, the invoice list and the buttons. */
public final class StatsBinding {
    public final LinearLayout root;
    /**
     * Text views only; their contents are set outside this class.
     */
    public final TextView totalPaid;
    public final TextView totalPending;
    public final TextView invoiceCount;
    public final LinearLayout emptyState;
    /**
     * Given its layout manager and InvoiceAdapter in MainActivity.
     */
    public final RecyclerView recyclerView;
    public final Button btnNewInvoice;
    public final Button btnClients;
    public final Button btnSettings;

    private StatsBinding(LinearLayout root) {
        this.root = root;
        totalPaid = requireView(root, R.id.totalPaid);
        totalPending = requireView(root, R.id.totalPending);
        invoiceCount = requireView(root, R.id.invoiceCount);
        emptyState = requireView(root, R.id.emptyState);
        recyclerView = requireView(root, R.id.recyclerView);
        btnNewInvoice = requireView(root, R.id.btnNewInvoice);
        btnClients = requireView(root, R.id.btnClients);
        btnSettings = requireView(root, R.id.btnSettings);
    }

    public static StatsBinding inflate(LayoutInflater inflater) {
        // Any other root type throws ClassCastException.
        return new StatsBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
