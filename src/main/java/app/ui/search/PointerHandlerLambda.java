/*
 * Pointer input handler that starts one gesture detector on the given pointer input scope, chosen
 * by the kind fixed at construction. It hands the stored callback to that detector inside a
 * wrapper object. Most kinds use Sync.detectGestures with two ComposeCallbacks, a PointerFilter
 * and an ActionCallback or ActionWrapper; kind 1 uses Sync.detectTapGestures and kind 8 uses
 * GestureLoop.awaitEachGesture. Each branch follows the Kotlin suspend convention: a
 * COROUTINE_SUSPENDED result is passed back unchanged so the caller resumes later, and any other
 * result becomes Unit.INSTANCE.
 */
package app.ui.search;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.bookmarks.ActionCallback;
import app.compose.lambdas.PointerFilter;
import app.compose.lambdas.Sync;
import app.ui9.Unit;
import app.core2.AwaitReadyCoroutine;
import kp.a_2;
import app.helpers.GestureLoop;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.player.ComposeCallbacks;
import app.tv.home.ActionWrapper;

public final class PointerHandlerLambda implements PointerInputEventHandler {

    public final int kind;

    /**
     * The callback is never called directly here. Each branch wraps it, so when it runs depends on
     * the detector and wrapper used.
     */
    public final a_2 callback;

    public PointerHandlerLambda(int i, a_2 clickCallback) {
        this.kind = i;
        this.callback = clickCallback;
    }

    @Override
    public final Object invoke(PointerInputScope observerHolder, Continuation continuation) {
        // Kinds 0 to 15 have their own cases. Kind 16 and any other value, including negatives,
        // take the default branch.
        switch (this.kind) {
            case 0:
                // The gesture branches share one shape and differ in the second number given to
                // PointerFilter and the first number given to the wrapper. For example, kind 0
                // pairs PointerFilter(3, 3, null) with ActionCallback(7, ...), and kind 2 pairs
                // PointerFilter(3, 5, null) with ActionCallback(15, ...).
                Object detectGestures = Sync.detectGestures(observerHolder, new ComposeCallbacks(24), new ComposeCallbacks(24), new PointerFilter(3, 3, null), new ActionCallback(7, this.callback), continuation);
                // The reference comparison with COROUTINE_SUSPENDED is required: returning Unit
                // while the detector is still suspended would tell the caller the handler had
                // already finished.
                return detectGestures == CoroutineSingletons.COROUTINE_SUSPENDED ? detectGestures : Unit.INSTANCE;
            case 1:
                // Tap detection takes the scope, a null first handler, the wrapped callback, the
                // continuation and a trailing 7. This is the only branch that passes a number
                // after the continuation.
                Object detectTapGestures = Sync.detectTapGestures(observerHolder, null, new ActionCallback(10, this.callback), continuation, 7);
                return detectTapGestures == CoroutineSingletons.COROUTINE_SUSPENDED ? detectTapGestures : Unit.INSTANCE;
            case 2:
                Object detectGestures2 = Sync.detectGestures(observerHolder, new ComposeCallbacks(24), new ComposeCallbacks(24), new PointerFilter(3, 5, null), new ActionCallback(15, this.callback), continuation);
                return detectGestures2 == CoroutineSingletons.COROUTINE_SUSPENDED ? detectGestures2 : Unit.INSTANCE;
            case 3:
                Object detectGestures3 = Sync.detectGestures(observerHolder, new ComposeCallbacks(24), new ComposeCallbacks(24), new PointerFilter(3, 6, null), new ActionCallback(16, this.callback), continuation);
                return detectGestures3 == CoroutineSingletons.COROUTINE_SUSPENDED ? detectGestures3 : Unit.INSTANCE;
            case 4:
                Object detectGestures4 = Sync.detectGestures(observerHolder, new ComposeCallbacks(24), new ComposeCallbacks(24), new PointerFilter(3, 7, null), new ActionCallback(17, this.callback), continuation);
                return detectGestures4 == CoroutineSingletons.COROUTINE_SUSPENDED ? detectGestures4 : Unit.INSTANCE;
            case 5:
                Object detectGestures5 = Sync.detectGestures(observerHolder, new ComposeCallbacks(24), new ComposeCallbacks(24), new PointerFilter(3, 8, null), new ActionCallback(18, this.callback), continuation);
                return detectGestures5 == CoroutineSingletons.COROUTINE_SUSPENDED ? detectGestures5 : Unit.INSTANCE;
            case 6:
                Object detectGestures6 = Sync.detectGestures(observerHolder, new ComposeCallbacks(24), new ComposeCallbacks(24), new PointerFilter(3, 9, null), new ActionCallback(19, this.callback), continuation);
                return detectGestures6 == CoroutineSingletons.COROUTINE_SUSPENDED ? detectGestures6 : Unit.INSTANCE;
            case 7:
                Object detectGestures7 = Sync.detectGestures(observerHolder, new ComposeCallbacks(24), new ComposeCallbacks(24), new PointerFilter(3, 12, null), new ActionCallback(25, this.callback), continuation);
                return detectGestures7 == CoroutineSingletons.COROUTINE_SUSPENDED ? detectGestures7 : Unit.INSTANCE;
            case 8:
                // Kind 8 runs an await-each-gesture loop whose per-gesture block is an
                // AwaitReadyCoroutine built from null and the callback. It uses no PointerFilter
                // and no ComposeCallbacks.
                Object withSuspendingBlock = GestureLoop.awaitEachGesture(observerHolder, new AwaitReadyCoroutine(null, this.callback), continuation);
                return withSuspendingBlock == CoroutineSingletons.COROUTINE_SUSPENDED ? withSuspendingBlock : Unit.INSTANCE;
            case 9:
                Object detectGestures8 = Sync.detectGestures(observerHolder, new ComposeCallbacks(24), new ComposeCallbacks(24), new PointerFilter(3, 15, null), new ActionCallback(26, this.callback), continuation);
                return detectGestures8 == CoroutineSingletons.COROUTINE_SUSPENDED ? detectGestures8 : Unit.INSTANCE;
            case 10:
                // From kind 10 on, the callback is wrapped in ActionWrapper instead of
                // ActionCallback.
                Object detectGestures9 = Sync.detectGestures(observerHolder, new ComposeCallbacks(24), new ComposeCallbacks(24), new PointerFilter(3, 17, null), new ActionWrapper(0, this.callback), continuation);
                return detectGestures9 == CoroutineSingletons.COROUTINE_SUSPENDED ? detectGestures9 : Unit.INSTANCE;
            case 11:
                Object detectGestures10 = Sync.detectGestures(observerHolder, new ComposeCallbacks(24), new ComposeCallbacks(24), new PointerFilter(3, 22, null), new ActionWrapper(4, this.callback), continuation);
                return detectGestures10 == CoroutineSingletons.COROUTINE_SUSPENDED ? detectGestures10 : Unit.INSTANCE;
            case 12:
                // Kind 12 is the only branch whose second ComposeCallbacks is built with 28 rather
                // than 24.
                Object detectGestures11 = Sync.detectGestures(observerHolder, new ComposeCallbacks(24), new ComposeCallbacks(28), new PointerFilter(3, 23, null), new ActionWrapper(5, this.callback), continuation);
                return detectGestures11 == CoroutineSingletons.COROUTINE_SUSPENDED ? detectGestures11 : Unit.INSTANCE;
            case 13:
                Object detectGestures12 = Sync.detectGestures(observerHolder, new ComposeCallbacks(24), new ComposeCallbacks(24), new PointerFilter(3, 24, null), new ActionWrapper(7, this.callback), continuation);
                return detectGestures12 == CoroutineSingletons.COROUTINE_SUSPENDED ? detectGestures12 : Unit.INSTANCE;
            case 14:
                Object detectGestures13 = Sync.detectGestures(observerHolder, new ComposeCallbacks(24), new ComposeCallbacks(24), new PointerFilter(3, 25, null), new ActionWrapper(12, this.callback), continuation);
                return detectGestures13 == CoroutineSingletons.COROUTINE_SUSPENDED ? detectGestures13 : Unit.INSTANCE;
            case 15:
                Object detectGestures14 = Sync.detectGestures(observerHolder, new ComposeCallbacks(24), new ComposeCallbacks(24), new PointerFilter(3, 26, null), new ActionWrapper(13, this.callback), continuation);
                return detectGestures14 == CoroutineSingletons.COROUTINE_SUSPENDED ? detectGestures14 : Unit.INSTANCE;
            default:
                // Kind 16 also lands here, so adding a case 16 would change what that kind
                // detects.
                Object detectGestures15 = Sync.detectGestures(observerHolder, new ComposeCallbacks(24), new ComposeCallbacks(24), new PointerFilter(3, 27, null), new ActionWrapper(15, this.callback), continuation);
                return detectGestures15 == CoroutineSingletons.COROUTINE_SUSPENDED ? detectGestures15 : Unit.INSTANCE;
        }
    }
}
