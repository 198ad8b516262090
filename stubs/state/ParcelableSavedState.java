package state;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the view saved-state base: a Parcelable that carries its super state first. */
public abstract class ParcelableSavedState implements Parcelable {
    public final Parcelable superState;

    protected ParcelableSavedState(Parcel source, ClassLoader loader) {
        superState = source.readParcelable(loader != null ? loader : getClass().getClassLoader());
    }

    protected ParcelableSavedState(Parcelable superState) {
        // Null is accepted here; AbsSavedState throws on it.
        this.superState = superState;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
