package controllers;

import android.content.Context;

import app.constraints.NetworkState;
import executor.WorkExecutor;
import trackers.StateTracker;
import trackers.TrackerRegistry;
import work.WorkSpec;

/**
 * Stand-in for five of WorkManager's controllers, by kind: 0 battery charging, 1 battery not
 * low, 2 network connected, 3 network unmetered, 4 storage not low.
 */
public final class ContextConstraintController extends ConstraintController<Object> {
    public final int kind;

    @SuppressWarnings("unchecked")
    public ContextConstraintController(Context context, WorkExecutor executor, int kind) {
        super((StateTracker<Object>) trackerFor(TrackerRegistry.getInstance(context, executor), kind));
        this.kind = kind;
    }

    private static StateTracker<?> trackerFor(TrackerRegistry registry, int kind) {
        switch (kind) {
            case 0:
                return registry.batteryChargingTracker;
            case 1:
                return registry.batteryNotLowTracker;
            case 4:
                return registry.storageNotLowTracker;
            default:
                return registry.stateTracker;
        }
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        switch (kind) {
            case 0:
                return workSpec.requiresCharging;
            case 1:
                return workSpec.requiresBatteryNotLow;
            case 2:
                return workSpec.requiredNetworkType == WorkSpec.NETWORK_CONNECTED;
            case 3:
                return workSpec.requiredNetworkType == WorkSpec.NETWORK_UNMETERED;
            default:
                return workSpec.requiresStorageNotLow;
        }
    }

    @Override
    public boolean blocks(Object value) {
        switch (kind) {
            case 2:
                // Reads only connected; WorkManager's connected controller, on API 26 and up, also
                // blocks a network that is not validated.
                return !((NetworkState) value).connected;
            case 3:
                return !((NetworkState) value).connected || ((NetworkState) value).metered;
            default:
                return !((Boolean) value);
        }
    }
}
