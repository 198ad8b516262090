package support;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the Kotlin parameter check and the view-binding lookup helpers. */
public final class Checks {
    private Checks() {
    }

    public static void requireArgument(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** The first view with this id below one of the root's children, or null. */
    public static View findChildById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
