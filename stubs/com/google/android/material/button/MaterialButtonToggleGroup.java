package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for material's MaterialButtonToggleGroup in single selection: a row of buttons of
 * which tapping one checks it (shown as activated) and unchecks the one checked before.
 */
public class MaterialButtonToggleGroup extends LinearLayout {
    private final List<OnButtonCheckedListener> listeners = new ArrayList<>();
    private int checkedId = View.NO_ID;

    public MaterialButtonToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // This replaces each child's click listener; material instead follows each
        // MaterialButton's own checked state.
        child.setOnClickListener(view -> check(view.getId()));
    }

    public void addOnButtonCheckedListener(OnButtonCheckedListener listener) {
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
            for (OnButtonCheckedListener listener : listeners) {
                listener.onButtonChecked(previous, false);
            }
        }
        findViewById(id).setActivated(true);
        for (OnButtonCheckedListener listener : listeners) {
            listener.onButtonChecked(id, true);
        }
    }

    /** Told of the newly checked button and of the one it unchecks. */
    public interface OnButtonCheckedListener {
        void onButtonChecked(int checkedId, boolean isChecked);
    }
}
