/*
 * Shifts a view vertically while an on-screen keyboard (IME) inset animation runs.
 * applyInsetsTranslation is called with the current insets and the list of running animations.
 */
package app.ui.behavior;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import animation.Tween;

import java.util.List;

public final class InsetsTranslator {

    public final View view;
    public final int[] tmpLocation = new int[2];
    public int startOffset;
    public int endOffset;
    public WindowInsets lastWindowInsets;

    public InsetsTranslator(View view) {
        this.view = view;
    }

    /**
     * Takes the first animation whose type mask includes the IME type and hands its interpolated
     * fraction, endOffset and 0 to Tween.interpolate, then sets the result as translationY. With
     * no IME animation in the list the view is left untouched, and the break keeps later
     * animations from overriding the first match.
     */
    public final void applyInsetsTranslation(WindowInsetsCompat insets, List animations) {
        for (WindowInsetsAnimationCompat animation : (List<WindowInsetsAnimationCompat>) animations) {
            if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
                int currentTranslation = this.endOffset;
                float translation = Tween.interpolate(animation.getInterpolatedFraction(), currentTranslation, 0);
                this.view.setTranslationY(translation);
                break;
            }
        }
    }
}
