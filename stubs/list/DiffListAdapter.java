package list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for RecyclerView's ListAdapter: holds the current list in its differ, and on
 * submitList works out with DiffUtil which rows changed.
 */
public abstract class DiffListAdapter extends RecyclerView.Adapter<RowHolder> {
    public final Differ differ;

    protected DiffListAdapter(ItemDiffCallback callback) {
        this.differ = new Differ(callback);
    }

    public abstract RowHolder createRow(RecyclerView parent);

    public abstract void bindRow(RowHolder holder, int position);

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRow((RecyclerView) parent);
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        bindRow(holder, position);
    }

    @Override
    public final int getItemCount() {
        return differ.currentList.size();
    }

    public void submitList(List list) {
        // There is no early return when list is the current list itself, unlike AsyncListDiffer,
        // which then does nothing.
        List oldList = differ.currentList;
        List newList = list == null ? Collections.emptyList() : list;
        // Diffs on the calling thread before returning; ListAdapter's AsyncListDiffer diffs on a
        // background thread and applies the result later.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return differ.callback.areItemsTheSame(oldList.get(oldPosition), newList.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return differ.callback.areContentsTheSame(oldList.get(oldPosition), newList.get(newPosition));
            }
        });
        differ.currentList = newList;
        result.dispatchUpdatesTo(this);
    }

    /** The list the adapter shows, and the callback that compares its items. */
    public static final class Differ {
        public final ItemDiffCallback callback;
        public List currentList = Collections.emptyList();

        Differ(ItemDiffCallback callback) {
            this.callback = callback;
        }
    }
}
