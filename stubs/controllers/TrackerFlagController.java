package controllers;

import app.constraints.NetworkState;
import trackers.StateTracker;
import work.WorkSpec;

/** Stand-in for WorkManager's network-metered controller. */
public final class TrackerFlagController extends ConstraintController<NetworkState> {
    public TrackerFlagController(StateTracker<NetworkState> tracker) {
        super(tracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiredNetworkType == WorkSpec.NETWORK_METERED;
    }

    @Override
    public boolean blocks(NetworkState value) {
        // Needs metered on every API; WorkManager below API 26 checks only connected.
        return !value.connected || !value.metered;
    }
}
