/*
 * Two-argument Kotlin function taking an invoice and a status string; it forwards both, with the
 * main activity, to saveInvoiceJob and returns Unit. The activity reference is its only state.
 */
package app.invoice;

import com.valnetia.invoicemepro.MainActivity;
import com.valnetia.invoicemepro.data.InvoiceWithItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class InvoiceStatusUpdateLambda extends Lambda implements Function2 {
    public final MainActivity activity;

    public InvoiceStatusUpdateLambda(MainActivity mainActivity) {
        super(2);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvoiceWithItems invoice = (InvoiceWithItems) obj;
        String status = (String) obj2;
        SaveInvoiceJobKt.saveInvoiceJob(this.activity, invoice, status);
        return Unit.INSTANCE;
    }
}
