package ranges;

/** Stand-in for the math helper's clamp. */
public final class Bounds {
    private Bounds() {
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
