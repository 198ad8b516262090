/*
 * Click handler for two actions on the invoice detail screen, chosen by kind. With 0 it opens the
 * editor for this invoice by passing its id as the invoice_id extra. Any other value shows a list
 * dialog of three statuses. The chosen index goes to InvoiceStatusChoiceListener along with the
 * key array and the invoice id, and that listener runs the status update job.
 */
package app.invoice;

import android.content.Intent;
import android.view.View;

import com.valnetia.invoicemepro.InvoiceDetailActivity;
import com.valnetia.invoicemepro.NewInvoiceActivity;

import alert.AlertParams;
import dialog.DialogBuilder;

public final class InvoiceDetailActionListener implements View.OnClickListener {
    public final int kind;
    public final InvoiceDetailActivity activity;
    public final long invoiceId;

    public InvoiceDetailActionListener(InvoiceDetailActivity invoiceDetailActivity, long j, int i) {
        this.kind = i;
        this.activity = invoiceDetailActivity;
        this.invoiceId = j;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Open the invoice in the editor
                Intent intent = new Intent(this.activity, NewInvoiceActivity.class);
                intent.putExtra("invoice_id", this.invoiceId);
                this.activity.startActivity(intent);
                return;
            }
            default: {
                // Let the user pick a new status; labels and keys share the same index
                String[] labels = {"En attente", "Pay\u00e9", "En retard"};
                String[] keys = {"PENDING", "PAID", "OVERDUE"};
                DialogBuilder builder = new DialogBuilder(this.activity);
                builder.setTitle("Changer le statut");
                CharSequence[] items = (CharSequence[]) labels;
                // The listener gets the keys rather than the labels, so a tap on item 1, shown as
                // "Payé", reaches the job as index 1, which in keys is PAID.
                InvoiceStatusChoiceListener listener = new InvoiceStatusChoiceListener(this.activity, keys, this.invoiceId);
                AlertParams params = (AlertParams) builder.params;
                params.items = items;
                params.onClickListener = listener;
                builder.create().show();
                return;
            }
        }
    }
}
