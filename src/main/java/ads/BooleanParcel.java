/*
 * Parcelable holding one boolean, written as field 1 with the int 1 for true and 0 for false,
 * inside a block opened and closed through mp.a_2.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import h.h_2;

public final class BooleanParcel
        extends li.a_2 {
    public static final Parcelable.Creator<BooleanParcel> CREATOR = new h_2(24);

    public final boolean enabled;

    public BooleanParcel(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = mp.a_2.C0(out, 20293);
        mp.a_2.B0(out, 1, 4);
        out.writeInt(this.enabled ? 1 : 0);
        mp.a_2.D0(out, start);
    }
}
