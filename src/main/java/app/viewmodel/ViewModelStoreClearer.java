package app.viewmodel;

import androidx.lifecycle.ViewModel;

import collection.SparseValueArray;

import loader.LoaderEntries;

import work.WorkLog;

/**
 * Clears the values held in its SparseValueArray when onCleared() runs.
 */
public final class ViewModelStoreClearer extends ViewModel {
    public static final WorkLog defaultFactory = new WorkLog(1);
    public final SparseValueArray store = new SparseValueArray();

    @Override
    protected final void onCleared() {
        SparseValueArray store = this.store;
        // Only the first size slots are released and nulled. The backing array keeps its length,
        // so it can be refilled without reallocating.
        int length = store.size;
        // release and drop every stored value, then mark the store as empty
        Object[] values = store.values;
        for (int i = 0; i < length; i++) {
            LoaderEntries.release(values[i]);
            values[i] = null;
        }
        store.size = 0;
    }
}
