package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import alert.AlertParams;

/** Stand-in for the AlertDialog builder: collects its params, then builds a framework AlertDialog. */
public final class DialogBuilder {
    /**
     * Only title and view have setters, unlike AlertDialog.Builder; message, items and buttons
     * reach create only through params.
     */
    public final AlertParams params = new AlertParams();
    private final Context context;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public DialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setView(params.view)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .setNegativeButton(params.negativeButtonText, params.negativeButtonListener);
        if (params.items != null) {
            builder.setItems(params.items, params.onClickListener);
        }
        return builder.create();
    }
}
