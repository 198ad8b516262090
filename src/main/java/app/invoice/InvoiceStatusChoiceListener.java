/*
 * Receives the index of the status picked in the list dialog and passes it unchanged to the status
 * update job, together with the status key array and the invoice id given at construction.
 */
package app.invoice;

import android.content.DialogInterface;

import com.valnetia.invoicemepro.InvoiceDetailActivity;

public final class InvoiceStatusChoiceListener implements DialogInterface.OnClickListener {
    public final InvoiceDetailActivity activity;
    public final long invoiceId;
    public final String[] keys;

    public InvoiceStatusChoiceListener(InvoiceDetailActivity invoiceDetailActivity, String[] strArr, long j) {
        this.activity = invoiceDetailActivity;
        this.keys = strArr;
        this.invoiceId = j;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UpdateInvoiceStatusJobKt.updateInvoiceStatusJob(this.activity, this.keys, i, this.invoiceId);
    }
}
