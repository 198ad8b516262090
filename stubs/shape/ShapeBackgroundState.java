package shape;

/** Stand-in for the shape drawable's state: how far its corners are interpolated. */
public final class ShapeBackgroundState {
    public float progress = 1f;
}
