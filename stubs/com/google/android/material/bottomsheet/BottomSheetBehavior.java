package com.google.android.material.bottomsheet;

import android.view.View;

import java.lang.ref.WeakReference;

import shape.ShapeBackgroundDrawable;

/**
 * Stand-in for material's BottomSheetBehavior, under the field and method names that
 * app.ui.behavior calls: the sheet's settings and offsets as plain fields, and methods that
 * compute from them and move the sheet view.
 */
public class BottomSheetBehavior<V extends View> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;

    /** Hideable. */
    public boolean I;
    /** Parent height. */
    public int T;
    /** Collapsed offset. */
    public int G;
    /** Draggable. */
    public boolean K = true;
    /** Fit to contents. */
    public boolean b = true;
    /** Fit-to-contents offset. */
    public int D;
    /** Half-expanded offset. */
    public int E;
    /** The velocity past which a downward fling hides the sheet. */
    public float d;
    /** State. */
    public int L = STATE_COLLAPSED;
    /** Touching a scrolling child. */
    public boolean a0;
    /** Active pointer id. */
    public int Y = -1;
    /** The nested scrolling child. */
    public WeakReference<View> V;
    /** The sheet view. */
    public WeakReference<V> U;
    /** Peek height. */
    public int e;
    /** Skip collapsed. */
    public boolean J;
    /** The sheet's shape drawable. */
    public ShapeBackgroundDrawable i;

    /** The expanded offset. */
    public int y() {
        return b ? D : 0;
    }

    /** Sets the state. */
    public void D(int state) {
        L = state;
    }

    /** Reports the sheet's top during a drag. */
    public void v(int top) {
    }

    /** Whether a release at this velocity may hide the sheet. */
    public boolean E(View child, float yVelocity) {
        if (J) {
            return true;
        }
        if (child.getTop() < G) {
            return false;
        }
        float projectedTop = child.getTop() + yVelocity * 0.1f;
        return Math.abs(projectedTop - G) / (float) e > 0.5f;
    }

    /** Settles the view at that state's top and sets the state. */
    public void F(int state, View child, boolean animate) {
        int top = state == STATE_EXPANDED ? y()
                : state == STATE_HALF_EXPANDED ? E
                : state == STATE_HIDDEN ? T
                : G;
        child.offsetTopAndBottom(top - child.getTop());
        D(state);
    }
}
