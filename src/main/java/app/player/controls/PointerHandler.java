/*
 * Passes an fs.n1_2, built from the controller and both callbacks, to C0 on the received o2.z_2,
 * which must also be an o2.k0_2.
 */
package app.player.controls;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerHandler implements PointerInputEventHandler {
    public final BottomPlayerController controller;
    public final kp.a_2 onPress;
    public final kp.a_2 onRelease;

    public PointerHandler(BottomPlayerController controller, kp.a_2 onPress, kp.a_2 onRelease) {
        this.controller = controller;
        this.onPress = onPress;
        this.onRelease = onRelease;
    }

    @Override
    public final Object invoke(o2.z_2 obj, kotlin.coroutines.Continuation continuation) {
        fs.n1_2 flow = new fs.n1_2(this.controller, this.onPress, this.onRelease, null, 2);
        Object result = ((o2.k0_2) obj).C0(flow, continuation);
        // The suspended marker must be returned as it is so the caller suspends too; any other
        // result is replaced by uo.e0_2.a.
        if (result == zo.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return uo.e0_2.a;
    }
}
