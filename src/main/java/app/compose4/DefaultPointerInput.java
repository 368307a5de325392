package app.compose4;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.compose.lambdas.Sync;
import ap.i_2;

import app.player.ComposeCallbacks;
import app.ui9.Unit;

import pointer.ObserverHolder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Holds no state, so the single INSTANCE can serve every caller.
 */
public final class DefaultPointerInput implements PointerInputEventHandler {
    public static final DefaultPointerInput INSTANCE = new DefaultPointerInput();

    @Override
    public final Object invoke(ObserverHolder observerHolder, Continuation continuation) {
        Object result = Sync.sync(observerHolder, new ComposeCallbacks(24), new ComposeCallbacks(24), new i_2(3, 21, null), new ComposeCallbacks(24), continuation);
        // The suspension marker must be returned unchanged so the caller resumes later. A finished
        // result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
