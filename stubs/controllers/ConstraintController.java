package controllers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import trackers.StateTracker;
import work.WorkSpec;

/**
 * Stand-in for WorkManager's constraint controller: keeps the ids of the work specs that need its
 * constraint, and while it has any, listens to its tracker and holds the tracker's value.
 */
public abstract class ConstraintController<T> {
    public final StateTracker<T> tracker;
    public final List<String> matchingIds = new ArrayList<>();
    public T currentValue;
    public ConstraintListener listener;

    protected ConstraintController(StateTracker<T> tracker) {
        this.tracker = tracker;
    }

    /** Whether the work spec needs this controller's constraint. */
    public abstract boolean hasConstraint(WorkSpec workSpec);

    /** Whether this value holds the constraint back. */
    public abstract boolean blocks(T value);

    public void replace(Collection<WorkSpec> workSpecs) {
        matchingIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                matchingIds.add(workSpec.id);
            }
        }
        if (matchingIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
    }

    /** Called by the tracker with its value when this controller starts listening and on change. */
    public void onTrackerChanged(T value) {
        currentValue = value;
        updateListener(listener, value);
    }

    /** ConstraintListener declares no callbacks, so there is nothing to hand the listener. */
    public void updateListener(ConstraintListener listener, T value) {
    }
}
