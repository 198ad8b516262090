package support;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the view-binding lookup helper. */
public final class Checks {
    private Checks() {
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
}
