/*
 * A ys_2 whose t() runs the a_2 callback. The callback starts null and must be assigned before t()
 * is called.
 */
package app.launch;

import com.google.android.gms.internal.ads.ys_2;

import kp.a_2;

import reflect.ReflectHelpers;

public final class DeferredTrigger extends ys_2 {
    public a_2 callback;

    public DeferredTrigger(ReflectHelpers rh) { super(rh); }

    @Override
    public final void t() {
        callback.invoke();
    }
}
