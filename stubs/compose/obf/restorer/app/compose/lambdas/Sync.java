// Hand-on for Compose foundation's tap detector (PointerInputScope.detectTapGestures) under the
// holder name the restorer gave its R8 class in app.compose.lambdas: detectGestures is the full
// form (double tap, long press, press, tap, continuation), detectTapGestures the lowered $default
// form (continuation, then the mask of defaulted arguments: bit 1 double tap, 2 long press, 4 press).
package app.compose.lambdas;

import androidx.compose.foundation.gestures.GesturesKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Sync {
    private Sync() {
    }

    public static Object detectGestures(PointerInputScope scope, Function1 onDoubleTap, Function1 onLongPress, Function3 onPress, Function1 onTap, Continuation continuation) {
        return GesturesKt.detectTapGestures(scope, onDoubleTap, onLongPress, onPress, onTap, continuation);
    }

    public static Object detectTapGestures(PointerInputScope scope, Function1 onDoubleTap, Function1 onTap, Continuation continuation, int mask) {
        // A defaulted tap callback is none; a defaulted press handler does nothing.
        Function3 noPress = (pressScope, offset, c) -> kotlin.Unit.INSTANCE;
        return GesturesKt.detectTapGestures(scope, (mask & 1) != 0 ? null : onDoubleTap, null, noPress, onTap, continuation);
    }
}
