package work;

import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

/**
 * Stand-in for WorkManager's logger: messages at or above its level go to the Android log.
 * It is also the loader store's default ViewModel factory: the served NewInstanceFactory makes
 * the requested ViewModel with its no-argument constructor.
 */
public final class WorkLog extends ViewModelProvider.NewInstanceFactory {
    private static final WorkLog DEFAULT = new WorkLog(Log.DEBUG);
    private final int level;

    public WorkLog(int level) {
        this.level = level;
    }

    public static String tag(String name) {
        // No cut to 20 characters, unlike WorkManager.
        return "WM-" + name;
    }

    public static WorkLog get() {
        return DEFAULT;
    }

    public void debug(String tag, String message) {
        if (level <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }
}
