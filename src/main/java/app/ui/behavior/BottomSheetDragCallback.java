/*
 * Drag callback for a Material bottom sheet that turns drag events into calls on the
 * BottomSheetBehavior it wraps. tryCapture decides whether a touch may start dragging the sheet.
 * The clamp methods keep the dragged view on a vertical track between the expanded offset and the
 * drag range. onPositionChanged reports each new top to the behavior, and onReleased picks the
 * state the sheet settles into. The behavior's fields are read directly at each call, so changes
 * to them apply from the next drag event.
 */
package app.ui.behavior;

import android.view.View;

import androidx.core.math.MathUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import drag.DragCallback;

import java.lang.ref.Reference;

public final class BottomSheetDragCallback extends DragCallback {

    public final com.google.android.material.bottomsheet.BottomSheetBehavior<?> behavior;

    public BottomSheetDragCallback(com.google.android.material.bottomsheet.BottomSheetBehavior<?> behavior) {
        super();

        this.behavior = behavior;
    }

    /**
     * Returns the child's current left whatever left is requested, so the sheet never moves
     * sideways.
     */
    @Override
    public final int clampHorizontal(View child, int left) {
        return child.getLeft();
    }

    /**
     * Example on a hideable sheet with expanded offset 100 in a parent 900 high: a requested top
     * of 50 becomes 100, and 950 becomes 900.
     */
    @Override
    public final int clampVertical(View child, int top) {
        // The top stays between behavior.getExpandedOffset() and the drag range's bottom.
        return MathUtils.clamp(top, behavior.getExpandedOffset(), verticalDragRange());
    }

    /**
     * A hideable sheet may be dragged down until its top reaches the parent's height; otherwise
     * the collapsed offset is the lowest top allowed.
     */
    @Override
    public final int verticalDragRange() {
        return
                behavior.hideable
                        ? behavior.parentHeight
                        : behavior.collapsedOffset;
    }

    /**
     * Other drag states are not reported to the behavior here.
     */
    @Override
    public final void onDragStateChanged(int state) {
        // Dragging is forwarded to the behavior only when draggable is set.
        if (state == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING && behavior.draggable) {
            behavior.setStateInternal(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING);
        }
    }

    /**
     * Only the vertical offset is forwarded; off_x is ignored because clampHorizontal keeps the
     * sheet still horizontally.
     */
    @Override
    public final void onPositionChanged(View changedView, int off_x, int off_y) {
        behavior.dispatchOnSlide(off_y);
    }

    /**
     * Chooses the settle state from four ordered cases: an upward fling; a release on a hideable
     * sheet that the behavior's shouldHide accepts; a release with no vertical speed or a mostly
     * sideways one; and otherwise a mostly vertical downward fling. The chosen state is passed to
     * startSettling with the released view.
     */
    @Override
    public final void onReleased(View releasedView, float xVel, float yVel) {
        int targetState;
        // A negative y velocity is an upward fling, since screen y grows downward.
        if (yVel < 0.0f) {
            if (behavior.fitToContents) {
                targetState =  BottomSheetBehavior.STATE_EXPANDED;
            } else {
                int currentTop = releasedView.getTop();
                System.currentTimeMillis();
                // Without fitToContents, a top below halfExpandedOffset stops half instead of fully
                // expanded.
                if (currentTop > behavior.halfExpandedOffset) {
                    targetState =  com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED;
                } else {
                    targetState =  com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED;
                }
            }
        } else if (behavior.hideable && behavior.shouldHide(releasedView, yVel)) {
            // Hide on a mostly vertical fling faster than significantVelocityThreshold.
            if ((Math.abs(xVel) < Math.abs(yVel)) && yVel > behavior.significantVelocityThreshold) {
                targetState = BottomSheetBehavior.STATE_HIDDEN;
            } else {
                int currentTop = releasedView.getTop();
                // Otherwise hide past the midpoint: expanded offset 100, parentHeight 900 hide any
                // top beyond 500.
                if (currentTop > (behavior.getExpandedOffset() + behavior.parentHeight) / 2) {
                    targetState = BottomSheetBehavior.STATE_HIDDEN;
                } else if (!behavior.fitToContents && Math.abs(releasedView.getTop() - behavior.getExpandedOffset()) >= Math.abs(releasedView.getTop() - behavior.halfExpandedOffset)) {
                    targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;
                }
            }
        } else if (yVel == 0.0f || (Math.abs(xVel) > Math.abs(yVel))) {
            // The sheet settles at whichever resting top is closest.
            int currentTop = releasedView.getTop();
            if (behavior.fitToContents) {
                // Ties go to collapsed because the test is strict: fitToContentsOffset 200,
                // collapsed 800 and top 500 give 300 against 300, so collapsed.
                if (Math.abs(currentTop - behavior.fitToContentsOffset) < Math.abs(currentTop - behavior.collapsedOffset)) {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_COLLAPSED;
                }
            } else {
                int expandedCutoff = behavior.halfExpandedOffset;
                if (currentTop < expandedCutoff) {
                    // Above halfExpandedOffset, the top itself serves as its distance from zero.
                    // With halfExpandedOffset 400, collapsed 800 and top 300, the test compares
                    // 300 with 500 and gives expanded.
                    if (currentTop < Math.abs(currentTop - behavior.collapsedOffset)) {
                        targetState = BottomSheetBehavior.STATE_EXPANDED;
                    } else {
                        targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                    }
                } else {
                    // At or below the cutoff, the nearer of half expanded and collapsed wins, and
                    // ties go to collapsed.
                    if (Math.abs(currentTop - expandedCutoff) < Math.abs(currentTop - behavior.collapsedOffset)) {
                        targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                    } else {
                        targetState = BottomSheetBehavior.STATE_COLLAPSED;
                    }
                }
            }
        } else if (behavior.fitToContents) {
            // A downward vertical fling that did not hide the sheet collapses a fit-to-contents
            // sheet outright.
            targetState = BottomSheetBehavior.STATE_COLLAPSED;
        } else {
            int currentTop = releasedView.getTop();
            // Without fitToContents the sheet stops at half expanded or collapsed, whichever top
            // is nearer; ties go to collapsed.
            if (Math.abs(currentTop - behavior.halfExpandedOffset) < Math.abs(currentTop - behavior.collapsedOffset)) {
                targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
            } else {
                targetState = BottomSheetBehavior.STATE_COLLAPSED;
            }
        }
        behavior.getClass();
        behavior.startSettling(targetState, releasedView, true);
    }

    /**
     * Refuses capture while the sheet is already dragging or while a scrolling child is being
     * touched.
     */
    @Override
    public final boolean tryCapture(View child, int pointerId) {
        int state = behavior.state;
        if (state == BottomSheetBehavior.STATE_DRAGGING) {
            return false;
        }
        if (behavior.touchingScrollingChild) {
            return false;
        }
        // On an expanded sheet, for the pointer the behavior tracks as active, a nested scrolling
        // child that can still scroll up (canScrollVertically(-1)) keeps the gesture, and the
        // sheet is not dragged.
        if (state ==  BottomSheetBehavior.STATE_EXPANDED && behavior.activePointerId == pointerId) {
            Reference scrollingChildRef = behavior.nestedScrollingChildRef;
            View scrollingChild = null;
            // A null reference and a reference whose view has been cleared both count as having no
            // scrolling child.
            if (scrollingChildRef != null) {
                scrollingChild = (View) scrollingChildRef.get();
            }
            if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                return false;
            }
        }

        System.currentTimeMillis();

        Reference touchedChildRef = behavior.viewRef;
        // Only the view held in viewRef is captured. A missing or cleared reference refuses capture.
        return touchedChildRef != null && touchedChildRef.get() == child;
    }
}
