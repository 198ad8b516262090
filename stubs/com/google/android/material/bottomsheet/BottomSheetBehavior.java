package com.google.android.material.bottomsheet;

import android.view.View;

import java.lang.ref.WeakReference;

import shape.ShapeBackgroundDrawable;

/**
 * Stand-in for material's BottomSheetBehavior, with the members that app.ui.behavior calls: the
 * sheet's settings and offsets as plain fields, and methods that compute from them and move the
 * sheet view.
 */
public class BottomSheetBehavior<V extends View> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;

    public boolean hideable;
    public int parentHeight;
    public int collapsedOffset;
    public boolean draggable = true;
    public boolean fitToContents = true;
    public int fitToContentsOffset;
    public int halfExpandedOffset;
    /** The velocity past which a downward fling hides the sheet. */
    public float significantVelocityThreshold;
    public int state = STATE_COLLAPSED;
    public boolean touchingScrollingChild;
    public int activePointerId = -1;
    public WeakReference<View> nestedScrollingChildRef;
    /** The sheet view. */
    public WeakReference<V> viewRef;
    public int peekHeight;
    public boolean skipCollapsed;
    public ShapeBackgroundDrawable materialShapeDrawable;

    public int getExpandedOffset() {
        return fitToContents ? fitToContentsOffset : 0;
    }

    public void setStateInternal(int state) {
        this.state = state;
    }

    /** Reports the sheet's top during a drag. */
    public void dispatchOnSlide(int top) {
    }

    /** Whether a release at this velocity may hide the sheet. */
    public boolean shouldHide(View child, float yVelocity) {
        if (skipCollapsed) {
            return true;
        }
        if (child.getTop() < collapsedOffset) {
            return false;
        }
        float projectedTop = child.getTop() + yVelocity * 0.1f;
        return Math.abs(projectedTop - collapsedOffset) / (float) peekHeight > 0.5f;
    }

    /** Settles the view at that state's top and sets the state. */
    public void startSettling(int state, View child, boolean animate) {
        // Ignores animate: the view jumps to its top at once, where material settles it over time.
        int top = state == STATE_EXPANDED ? getExpandedOffset()
                : state == STATE_HALF_EXPANDED ? halfExpandedOffset
                : state == STATE_HIDDEN ? parentHeight
                : collapsedOffset;
        child.offsetTopAndBottom(top - child.getTop());
        setStateInternal(state);
    }
}
