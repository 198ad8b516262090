package list;

import androidx.recyclerview.widget.DiffUtil;

/** Stand-in for DiffUtil's item callback: items and contents are the same when they are equal. */
public class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
