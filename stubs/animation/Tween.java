package animation;

/** Stand-in for the animation helper's linear interpolation. */
public final class Tween {
    private Tween() {
    }

    public static float interpolate(float fraction, int start, int end) {
        return start + fraction * (end - start);
    }
}
