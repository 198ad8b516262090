/*
 * Fields only; AppCompat's AlertController.AlertParams also has apply, which copies them onto a
 * dialog.
 */
package alert;

import android.content.DialogInterface;
import android.view.View;

/** Stand-in for the AlertDialog builder's parameters. */
public final class AlertParams {
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence[] items;
    public DialogInterface.OnClickListener onClickListener;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
}
