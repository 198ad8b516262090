/*
 * One animator update listener serves two kinds of target, selected by kind. For 0, the animated
 * float drives the progress of the shape drawable behind a BottomSheetBehavior. For any other
 * value, it sets the expansion fraction of a TextInputLayout's collapsing text helper. The target
 * must match the kind, or the cast throws ClassCastException.
 */
package app.ui.behavior;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import shape.ShapeBackgroundDrawable;
import shape.ShapeBackgroundState;

public final class MaterialAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public MaterialAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            // Does nothing when the behavior has no shape drawable. The drawable is marked dirty
            // and invalidated only when its progress actually changes, so repeated equal values
            // cause no redraw.
            case 0 -> {
                float animatedValue = (float) animation.getAnimatedValue();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                ShapeBackgroundDrawable material = bottomSheetBehavior.materialShapeDrawable;
                if (material != null) {
                    ShapeBackgroundState shapeState = material.drawableState;
                    if (shapeState.progress != animatedValue) {
                        shapeState.progress = animatedValue;
                        material.dirty = true;
                        material.invalidateSelf();
                    }
                }
            }
            default -> {
                ((TextInputLayout) this.target).collapsingTextHelper.setExpansionFraction((float) animation.getAnimatedValue());
            }
        }
    }
}
