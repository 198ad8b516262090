package trackers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import controllers.ConstraintController;

/**
 * Stand-in for WorkManager's constraint tracker: while any controller listens, it follows the
 * system broadcasts of its filter, holds the current value and hands each change to the
 * controllers. The value is read from the sticky broadcast when the first controller listens.
 */
public abstract class StateTracker<T> {
    protected final Context appContext;
    private final Set<ConstraintController<T>> listeners = new LinkedHashSet<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setState(readState(intent));
        }
    };
    public T state;

    protected StateTracker(Context appContext) {
        this.appContext = appContext;
    }

    protected abstract IntentFilter filter();

    /** The value that this broadcast (null when none was sent yet) tells. */
    protected abstract T readState(Intent intent);

    public void addListener(ConstraintController<T> listener) {
        if (!listeners.add(listener)) {
            return;
        }
        if (listeners.size() == 1) {
            state = readState(appContext.registerReceiver(receiver, filter()));
        }
        listener.onTrackerChanged(state);
    }

    public void removeListener(ConstraintController<T> listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            appContext.unregisterReceiver(receiver);
        }
    }

    private void setState(T newState) {
        if (Objects.equals(state, newState)) {
            return;
        }
        state = newState;
        // Listeners are called on the receiver's thread, unlike WorkManager, which posts each
        // change to its main thread executor.
        for (ConstraintController<T> listener : new ArrayList<>(listeners)) {
            listener.onTrackerChanged(newState);
        }
    }
}
