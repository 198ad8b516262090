package insets;

/** Stand-in for the window insets handed along with an insets animation. */
public final class InsetsSnapshot {
}
