/*
 * Holds a bottom sheet's state across save and restore. Five values are copied from
 * BottomSheetBehavior fields and written to a Parcel after the superclass state. The Parcel
 * constructor reads them back in the same order.
 */
package app.ui8;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import parcel.SavedStateCreator;
import savedstate.BaseSavedState;

public final class SheetSavedState extends BaseSavedState {

    public static final Parcelable.Creator<SheetSavedState> CREATOR = new SavedStateCreator(5);

    public final int state;
    public final int peekHeight;

    public final boolean fitToContents;

    public final boolean hideable;

    public final boolean skipCollapsed;

    public SheetSavedState(final Parcel source, final ClassLoader loader) {
        super(source, loader);
        this.state = source.readInt();
        this.peekHeight = source.readInt();
        // Booleans travel as ints, and any value other than 1 reads back as false.
        this.fitToContents = source.readInt() == 1;
        this.hideable = source.readInt() == 1;
        this.skipCollapsed = source.readInt() == 1;
    }

    public SheetSavedState(final BottomSheetBehavior uniformResult) {
        // No superclass state is chained, so only these five values are preserved.
        super(AbsSavedState.EMPTY_STATE);
        this.state = uniformResult.L;
        this.peekHeight = uniformResult.e;
        this.fitToContents = uniformResult.b;
        this.hideable = uniformResult.I;
        this.skipCollapsed = uniformResult.J;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // The write order must match the read order in the Parcel constructor, or the fields are
        // restored into the wrong slots.
        dest.writeInt(this.state);
        dest.writeInt(this.peekHeight);
        dest.writeInt(this.fitToContents ? 1 : 0);
        dest.writeInt(this.hideable ? 1 : 0);
        dest.writeInt(this.skipCollapsed ? 1 : 0);
    }
}
