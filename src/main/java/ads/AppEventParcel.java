/*
 * Parcelable that carries an enabled flag, an app event listener and a second binder. The
 * constructor turns the listener binder into a q0_2, and writeToParcel writes the three values as
 * fields 1 to 3 between the opening and closing calls on mp.a_2, where the value from the opening
 * call is handed to the closing one.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.uc_2;

import h.h_2;

import ph.p0_2;
import ph.q0_2;

public final class AppEventParcel
        extends li.a_2 {
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new h_2(25);

    public final boolean enabled;

    public final q0_2 listener;

    public final IBinder appEventBinder;

    public AppEventParcel(
            boolean enabled,
            IBinder listener,
            IBinder eventBinder) {
        this.enabled = enabled;
        q0_2 resolvedListener;
        // A binder whose local interface under the listener descriptor is already a q0_2 is used
        // directly; any other non-null binder is wrapped in p0_2, and a null binder leaves the
        // listener null.
        if (listener != null) {
            int i = uc_2.i;
            IInterface localInterface = listener.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            if ((localInterface instanceof q0_2)) {
                resolvedListener = ((q0_2) localInterface);
            } else {
                resolvedListener = new p0_2(listener);
            }
        } else {
            resolvedListener = null;
        }
        this.listener = resolvedListener;

        this.appEventBinder = eventBinder;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = mp.a_2.C0(out, 20293);
        mp.a_2.B0(out, 1, 4);
        out.writeInt(this.enabled ? 1 : 0);
        mp.a_2.r0(out, 2, this.listener == null ? null : ((IInterface) this.listener).asBinder());
        mp.a_2.r0(out, 3, this.appEventBinder);
        mp.a_2.D0(out, start);
    }
}
