package drag;

import android.view.View;

/** Stand-in for the drag helper's callback: the rules a dragged view follows. */
public abstract class DragCallback {
    public abstract int clampHorizontal(View child, int left);

    public abstract int clampVertical(View child, int top);

    public abstract int verticalDragRange();

    public abstract void onDragStateChanged(int state);

    public abstract void onPositionChanged(View changedView, int left, int top);

    public abstract void onReleased(View releasedView, float xVelocity, float yVelocity);

    public abstract boolean tryCapture(View child, int pointerId);
}
