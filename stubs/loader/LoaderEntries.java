package loader;

import android.content.Loader;

/** Stand-in for the loader manager's entries: releasing one stops and resets its loader. */
public final class LoaderEntries {
    private LoaderEntries() {
    }

    @SuppressWarnings("deprecation")
    public static void release(Object entry) {
        Loader<?> loader = (Loader<?>) entry;
        loader.cancelLoad();
        loader.reset();
    }
}
