package app.invoice;

import com.valnetia.invoicemepro.MainActivity;
import com.valnetia.invoicemepro.data.InvoiceWithItems;

import core.Unit;
import coroutines.Results;
import functions.Function2;
import internal.Lambda;
import runtime.Intrinsics;

/**
 * Receives an invoice and a new status key from the list, then saves the change in the background
 * within the activity's lifecycle scope.
 */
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
        // The status string is passed unchecked, so callers must supply one of the stored keys.
        Results.launch(Intrinsics.getLifecycleScope(this.activity), null, new QuickStatusTask(this.activity, invoice, status, null), 3);
        return Unit.INSTANCE;
    }
}
