package work;

import android.util.Log;

/** Stand-in for WorkManager's logger: messages at or above its level go to the Android log. */
public final class WorkLog {
    private static final WorkLog DEFAULT = new WorkLog(Log.DEBUG);
    private final int level;

    public WorkLog(int level) {
        this.level = level;
    }

    public static String tag(String name) {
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
