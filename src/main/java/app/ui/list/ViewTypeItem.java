/*
 * Diff callback carrying a view type, 0 for clients and 1 for invoices.
 */
package app.ui.list;

import list.ItemDiffCallback;

public final class ViewTypeItem extends ItemDiffCallback {
    public final int viewType;

    public ViewTypeItem(int viewType) {
        this.viewType = viewType;
    }
}
