/*
 * Parcelable state for a SideSheetBehavior holding one int taken from the behavior's h field.
 * writeToParcel writes the super state and then the int, and the Parcel constructor reads them
 * back in that order, so the two must change together.
 */
package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import androidx.appcompat.widget.n3_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends app.viewstate.SavedStateBase {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new n3_2(11);

    /** State persisted across instances */
    public final int state;

    public SideSheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        state = source.readInt();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
        dest.writeInt(state);
    }

    public SideSheetSavedState(AbsSavedState superState, SideSheetBehavior behavior) {
        super(superState);
        state = behavior.h;
    }
}
