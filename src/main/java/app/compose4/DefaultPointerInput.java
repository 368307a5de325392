/*
 * Shared pointer-input handler that runs Sync.detectGestures on the given scope with three freshly
 * made ComposeCallbacks(24) handlers and a PointerFilter(3, 21, null), passing the continuation
 * through.
 */
package app.compose4;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.compose.lambdas.Sync;
import app.compose.lambdas.PointerFilter;

import app.player.ComposeCallbacks;
import app.ui9.Unit;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DefaultPointerInput implements PointerInputEventHandler {
    public static final DefaultPointerInput INSTANCE = new DefaultPointerInput();

    @Override
    public final Object invoke(PointerInputScope observerHolder, Continuation continuation) {
        Object result = Sync.detectGestures(observerHolder, new ComposeCallbacks(24), new ComposeCallbacks(24), new PointerFilter(3, 21, null), new ComposeCallbacks(24), continuation);
        // COROUTINE_SUSPENDED is returned unchanged so the caller suspends; any other result means
        // detection finished and is reported as Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
