package trackers;

import android.content.Context;

import executor.WorkExecutor;

/** Stand-in for WorkManager's tracker registry: one set of trackers per application context. */
public final class TrackerRegistry {
    private static TrackerRegistry instance;
    private final Context appContext;
    public final ContextTracker batteryChargingTracker;
    public final ContextTracker batteryNotLowTracker;
    public final ContextTracker storageNotLowTracker;
    public final NetworkStateTracker stateTracker;

    private TrackerRegistry(Context appContext) {
        this.appContext = appContext;
        batteryChargingTracker = new ContextTracker(appContext, 0);
        batteryNotLowTracker = new ContextTracker(appContext, 1);
        storageNotLowTracker = new ContextTracker(appContext, 4);
        stateTracker = new NetworkStateTracker(appContext);
    }

    /**
     * The executor is ignored here, while WorkManager's trackers use their task executor to hand
     * changes to listeners on the main thread.
     */
    public static synchronized TrackerRegistry getInstance(Context context, WorkExecutor executor) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new TrackerRegistry(appContext);
        }
        return instance;
    }
}
