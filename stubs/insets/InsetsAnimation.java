package insets;

/** Stand-in for the window insets animation: which insets it moves and how far along it is. */
public final class InsetsAnimation {
    public final Impl impl;

    public InsetsAnimation(int typeMask, float fraction) {
        this.impl = new Impl(typeMask, fraction);
    }

    public static final class Impl {
        private final int typeMask;
        private final float fraction;

        Impl(int typeMask, float fraction) {
            this.typeMask = typeMask;
            this.fraction = fraction;
        }

        public int typeMask() {
            return typeMask;
        }

        public float fraction() {
            return fraction;
        }
    }
}
