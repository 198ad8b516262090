package widget;

import android.view.View;

import androidx.cardview.widget.CardView;

import support.Checks;

/**
 * View binding of the list rows item_client (kind 2) and item_invoice (kind 3). The slots hold
 * the views the adapters' createRow looked up, in its order.
 */
public final class RowBinding {
    public final CardView root;
    public final View actionView;
    public final View detailView;
    public final View secondaryView;
    public final View primaryView;
    public final View extraView;
    /**
     * 2 means the slots come from item_client, 3 from item_invoice.
     */
    public final int kind;

    public RowBinding(CardView root, View actionView, View detailView, View secondaryView,
            View primaryView, View extraView, int kind) {
        this.root = root;
        this.actionView = actionView;
        this.detailView = detailView;
        this.secondaryView = secondaryView;
        this.primaryView = primaryView;
        this.extraView = extraView;
        this.kind = kind;
    }

    /** The view with this id below root, as the generated bindings look it up. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T requireView(View root, int id) {
        View view = Checks.findChildById(root, id);
        if (view == null) {
            // getResourceName itself throws Resources.NotFoundException for an id that is not a
            // resource.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast is unchecked. A view of the wrong type only fails at the caller's assignment,
        // with ClassCastException.
        return (T) view;
    }
}
