package ads;

/** Stand-in for the ads SDK's load error. */
public final class LoadAdError {
    /**
     * Code and message are dropped; the SDK's class keeps them.
     */
    public LoadAdError(int code, String message) {
    }
}
