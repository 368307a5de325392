package app.ui.actions;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.bookmarks.ActionCallback;

import app.compose.lambdas.PointerFilter;

import app.compose.lambdas.Sync;

import app.player.ComposeCallbacks;

import app.tv.home.ActionWrapper;

import kotlin.Unit;

import kp.a_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.ui.input.pointer.PointerInputScope;

/**
 * Pointer handler with two variants chosen by kind. Each wraps content and sharedContent and runs
 * them through Sync.detectGestures.
 */
public final class PointerInputHandler implements PointerInputEventHandler {

    public final int kind;
    public final a_2 content;
    public final a_2 sharedContent;

    public PointerInputHandler(a_2 cb, a_2 sharedCb, int kind) {
        this.kind = kind;
        this.content = cb;
        this.sharedContent = sharedCb;
    }

    @Override
    public final Object invoke(PointerInputScope container, Continuation continuation) {
        switch (kind) {
            case 0:
                Object result = Sync.detectGestures(container, new ComposeCallbacks(24), new ActionCallback(27, content), new PointerFilter(3, 16, null), new ActionCallback(28, sharedContent), continuation);
                // The suspended marker is returned as is so the caller can resume later. Any other
                // result is reported as UnitValue.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            default:
                // Kind 1 uses ActionWrapper instead of ActionCallback and a different second
                // press handler. The ComposeCallbacks argument is the same as in kind 0.
                Object result1 = Sync.detectGestures(container, new ComposeCallbacks(24), new ActionWrapper(2, content), new PointerFilter(3, 20, null), new ActionWrapper(3, sharedContent), continuation);
                if (result1 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result1 = Unit.INSTANCE;
                }
                return result1;
        }
    }
}
