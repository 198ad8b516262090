package widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.behavior.BottomSheetSavedState;

/** Stand-in for the saved states' Parcelable creator; kind 5 makes a BottomSheetSavedState. */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<BottomSheetSavedState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public BottomSheetSavedState createFromParcel(Parcel source, ClassLoader loader) {
        if (kind != 5) {
            throw new IllegalStateException("No saved state of kind " + kind);
        }
        return new BottomSheetSavedState(source, loader);
    }

    @Override
    public BottomSheetSavedState createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public BottomSheetSavedState[] newArray(int size) {
        return new BottomSheetSavedState[size];
    }
}
