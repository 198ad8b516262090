package list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for RecyclerView's view holder under the name the adapters use. */
public class RowHolder extends RecyclerView.ViewHolder {
    public RowHolder(View itemView) {
        super(itemView);
    }
}
