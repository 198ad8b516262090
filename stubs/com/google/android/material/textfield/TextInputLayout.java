package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for material's TextInputLayout: a vertical LinearLayout around its field that shows
 * the error text under it, and whose collapsing text helper holds how far the label is expanded.
 */
public class TextInputLayout extends LinearLayout {
    public final CollapsingTextHelper collapsingTextHelper = new CollapsingTextHelper();
    private TextView errorView;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setError(CharSequence error) {
        if (errorView == null) {
            errorView = new TextView(getContext());
            // A fixed red here; material takes the error color from the theme.
            errorView.setTextColor(Color.rgb(176, 0, 32));
            addView(errorView);
        }
        errorView.setText(error);
        errorView.setVisibility(error == null ? View.GONE : View.VISIBLE);
    }

    public CharSequence getError() {
        return errorView == null || errorView.getVisibility() != View.VISIBLE ? null : errorView.getText();
    }

    /** The floating label: 1 is fully expanded over the field, 0 collapsed above it. */
    public static final class CollapsingTextHelper {
        public float expansionFraction = 1f;

        public void setExpansionFraction(float fraction) {
            expansionFraction = Math.max(0f, Math.min(1f, fraction));
        }
    }
}
