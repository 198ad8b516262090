/*
 * Parcelable snapshot of a BottomSheetBehavior's state and peek height plus its fitToContents,
 * hideable and skipCollapsed flags. One constructor takes these from a live behavior, and the
 * other restores them from a Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package app.ui.behavior;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import state.ParcelableSavedState;

import widget.SavedStateCreator;

public final class BottomSheetSavedState extends ParcelableSavedState {
    /**
     * CREATOR is the static field Android looks up to rebuild this type from a Parcel.
     */
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = new SavedStateCreator(5);
    public final int peekHeight;
    public final boolean fitToContents;
    public final boolean hideable;
    public final boolean skipCollapsed;
    public final int state;

    /**
     * Reads state, then peekHeight, then the three flags, which is the order writeToParcel writes
     * them.
     */
    public BottomSheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        state = source.readInt();
        peekHeight = source.readInt();
        boolean z = true;
        // Flags travel as ints, and only exactly 1 reads back as true.
        fitToContents = source.readInt() == 1;
        hideable = source.readInt() == 1;
        if (source.readInt() != 1)
            z = false;
        skipCollapsed = z;
    }

    public BottomSheetSavedState(AbsSavedState superState, BottomSheetBehavior<?> behavior) {
        super(superState);
        state = behavior.state;
        peekHeight = behavior.peekHeight;
        fitToContents = behavior.fitToContents;
        hideable = behavior.hideable;
        skipCollapsed = behavior.skipCollapsed;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The parent state is written first, ahead of the five fields that the Parcel constructor
        // reads after super(source, loader).
        dest.writeParcelable(superState, flags);
        dest.writeInt(state);
        dest.writeInt(peekHeight);
        dest.writeInt((fitToContents) ? 1 : 0);
        dest.writeInt((hideable) ? 1 : 0);
        dest.writeInt((skipCollapsed) ? 1 : 0);
    }
}
