package controllers;

import app.constraints.NetworkState;
import trackers.StateTracker;
import work.WorkSpec;

/** Stand-in for WorkManager's network-not-roaming controller. */
public final class TrackerStateController extends ConstraintController<NetworkState> {
    public TrackerStateController(StateTracker<NetworkState> tracker) {
        super(tracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiredNetworkType == WorkSpec.NETWORK_NOT_ROAMING;
    }

    @Override
    public boolean blocks(NetworkState value) {
        // Needs not roaming on every API; WorkManager below API 24 checks only connected.
        return !value.connected || !value.notRoaming;
    }
}
