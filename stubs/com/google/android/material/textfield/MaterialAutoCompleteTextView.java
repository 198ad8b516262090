package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/** Stand-in for material's MaterialAutoCompleteTextView: a plain AutoCompleteTextView. */
public class MaterialAutoCompleteTextView extends AutoCompleteTextView {
    public MaterialAutoCompleteTextView(Context context, AttributeSet attrs) {
        // The context goes to super unwrapped; material's view first wraps it in a theme overlay.
        super(context, attrs);
    }
}
