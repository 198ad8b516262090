/*
 * Tracks whether a given work item may run by consulting seven constraint controllers built once
 * in the constructor: five ContextConstraintController instances over the application context, and
 * two controllers that share the registry's state tracker. replaceWorkSpecs hands a new work
 * collection to every controller and registers this object as their listener. isConstrained then
 * scans the controllers for one that blocks the work, and reset clears controllers that still hold
 * matching ids. All three methods synchronize on one lock object, so a scan never overlaps a
 * replacement or a reset.
 */
package app.constraints;

import android.content.Context;

import controllers.ConstraintController;
import controllers.ConstraintListener;
import controllers.ContextConstraintController;
import controllers.TrackerFlagController;
import controllers.TrackerStateController;

import executor.WorkExecutor;

import trackers.StateTracker;
import trackers.TrackerRegistry;

import java.util.Collection;

import work.WorkLog;

public final class ConstraintsTracker implements ConstraintListener {
    public static final String TAG = WorkLog.tag("WorkConstraintsTracker");
    public final ConstraintsCallback callback;
    /**
     * Fixed at construction and walked in array order by every method, so isConstrained reports
     * the first blocking controller in this order.
     */
    public final ConstraintController[] trackers;
    public final Object lock;

    public ConstraintsTracker(Context context, WorkExecutor taskExecutor,
                       ConstraintsCallback callback) {
        // The controllers receive the long-lived application context rather than whatever context
        // was passed in.
        Context appContext = context.getApplicationContext();
         this.callback = callback;
        trackers = new ConstraintController[] {
                new ContextConstraintController(appContext, taskExecutor, 0), new ContextConstraintController(appContext, taskExecutor, 1),
                new ContextConstraintController(appContext, taskExecutor, 4), new ContextConstraintController(appContext, taskExecutor, 2), new ContextConstraintController(appContext, taskExecutor, 3),
                new TrackerStateController((StateTracker) TrackerRegistry.getInstance(appContext, taskExecutor).stateTracker),
                new TrackerFlagController((StateTracker) TrackerRegistry.getInstance(appContext, taskExecutor).stateTracker)
        };
        lock = new Object();
    }

    // returns false as soon as one controller blocks the given work
    public final boolean isConstrained(String workSpecId) {
        // Returns true when no controller blocks. A controller counts only if its currentValue is
        // non-null, blocks() accepts that value, and its matchingIds contain the id. While every
        // currentValue is null, every id returns true.
        synchronized (lock) {
            for (ConstraintController controller : trackers) {
                Object controllerCurrentValue = controller.currentValue;
                if (controllerCurrentValue != null
                        && controller.blocks(controllerCurrentValue)
                        && controller.matchingIds.contains(workSpecId)) {
                    WorkLog.get().debug(TAG, String.format(
                            "Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Swaps the tracked work in three passes under the lock. First, each controller that has a
     * listener is detached and updateListener is called with null. Then every controller replaces
     * its work specs. Only then is this tracker set on any controller not already pointing at it,
     * with updateListener given the controller's current value. Each controller therefore has its
     * listener cleared while its work set changes.
     */
    public final void replaceWorkSpecs(Collection workSpecs) {
        synchronized (lock) {
            for (ConstraintController controller : trackers) {
                if (controller.listener != null) {
                    controller.listener = null;
                    controller.updateListener(null, controller.currentValue);
                }
            }

            for (ConstraintController controller : trackers) {
                controller.replace(workSpecs);
            }

            for (ConstraintController controller : trackers) {
                if (controller.listener != this) {
                    controller.listener = this;
                    controller.updateListener(this, controller.currentValue);
                }
            }
        }
    }

    /**
     * Clears matchingIds on each controller that has any and removes that controller from its
     * tracker's listeners. Controllers with an empty id set are left as they are, including any
     * listener registration.
     */
    public final void reset() {
        synchronized (lock) {
            for (ConstraintController controller : trackers) {
                if (!controller.matchingIds.isEmpty()) {
                    controller.matchingIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}
