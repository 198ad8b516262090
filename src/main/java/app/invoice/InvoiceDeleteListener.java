/*
 * Positive-button handler for the invoice delete confirmation; it runs the delete job with the
 * detail activity and ignores which dialog and button index fired it.
 */
package app.invoice;

import android.content.DialogInterface;

import com.valnetia.invoicemepro.InvoiceDetailActivity;

public final class InvoiceDeleteListener implements DialogInterface.OnClickListener {
    public final InvoiceDetailActivity activity;

    public InvoiceDeleteListener(InvoiceDetailActivity invoiceDetailActivity) {
        this.activity = invoiceDetailActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DeleteInvoiceJobKt.deleteInvoiceJob(this.activity);
    }
}
