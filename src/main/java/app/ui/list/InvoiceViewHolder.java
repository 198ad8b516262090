/*
 * Row holder that keeps an invoice row's RowBinding and hands its card root to RowHolder as the
 * item view.
 */
package app.ui.list;

import androidx.cardview.widget.CardView;

import list.RowHolder;

import widget.RowBinding;

public final class InvoiceViewHolder extends RowHolder {
    public final RowBinding binding;

    public InvoiceViewHolder(RowBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }
}
