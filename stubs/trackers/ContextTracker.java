package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Stand-in for WorkManager's broadcast trackers, by the kind of their controllers: 0 battery
 * charging, 1 battery not low (above 15%), 4 storage not low.
 */
public final class ContextTracker extends StateTracker<Boolean> {
    public final int kind;

    public ContextTracker(Context appContext, int kind) {
        super(appContext);
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected IntentFilter filter() {
        if (kind != 4) {
            // Battery kinds follow only ACTION_BATTERY_CHANGED here, while WorkManager's charging
            // and not-low trackers follow charging and discharging, or battery okay and low,
            // broadcasts.
            return new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        return filter;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected Boolean readState(Intent intent) {
        if (kind == 4) {
            return intent == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction());
        }
        if (intent == null) {
            return false;
        }
        if (kind == 0) {
            return intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_UNKNOWN
                || level / (float) scale > 0.15f;
    }
}
