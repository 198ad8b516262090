package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import toggle.ButtonCheckListener;

/**
 * Stand-in for material's MaterialButtonToggleGroup in single selection: a row of buttons of
 * which tapping one checks it (shown as activated) and unchecks the one checked before.
 */
public class MaterialButtonToggleGroup extends LinearLayout {
    private final List<ButtonCheckListener> listeners = new ArrayList<>();
    private int checkedId = View.NO_ID;

    public MaterialButtonToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(view -> check(view.getId()));
    }

    public void addOnButtonCheckedListener(ButtonCheckListener listener) {
        listeners.add(listener);
    }

    public int getCheckedButtonId() {
        return checkedId;
    }

    public void check(int id) {
        int previous = checkedId;
        if (id == previous) {
            return;
        }
        checkedId = id;
        if (previous != View.NO_ID) {
            findViewById(previous).setActivated(false);
            for (ButtonCheckListener listener : listeners) {
                listener.onButtonChecked(previous, false);
            }
        }
        findViewById(id).setActivated(true);
        for (ButtonCheckListener listener : listeners) {
            listener.onButtonChecked(id, true);
        }
    }
}
