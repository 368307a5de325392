/*
 * Packs everything WhaleAdUi.attachWebView needs into a coroutine body, so the attach runs inside
 * a coroutine rather than at the call site. The constructor captures the holders, the helper, the
 * scope, the callback and the expanded flag. invoke clones the instance through create with a new
 * continuation and runs invokeSuspend. That makes the single attach call and finishes with Unit
 * without suspending.
 */
package ads.whale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kp.k_2;

public final class LoadWhaleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The holders are mutable boxes, so the attach works on whatever view and frames they hold
     * when the coroutine runs, not when it was built.
     */
    public final WebViewHolder holderRef;
    public final WhaleAdHelper webView;
    public final boolean isExpanded;
    public final CoroutineScope scope;
    public final k_2 onResumed;
    public final ContainerHolder holderContainerFrame;
    public final ContainerHolder holderRootFrame;

    public LoadWhaleCoroutine(WebViewHolder webViewHolder, WhaleAdHelper whaleWebView, boolean z, CoroutineScope coroutineScope, k_2 callback2, ContainerHolder containerHolder, ContainerHolder containerHolder2, Continuation continuation) {
        super(2, continuation);
        this.holderRef = webViewHolder;
        this.webView = whaleWebView;
        this.isExpanded = z;
        this.scope = coroutineScope;
        this.onResumed = callback2;
        this.holderContainerFrame = containerHolder;
        this.holderRootFrame = containerHolder2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every captured value is passed through unchanged; only the continuation differs from
        // this instance.
        return new LoadWhaleCoroutine(this.holderRef, this.webView, this.isExpanded, this.scope, this.onResumed, this.holderContainerFrame, this.holderRootFrame, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadWhaleCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the attach never runs after a failure.
        ResultKt.throwOnFailure(obj);
        WebViewHolder webViewHolder = this.holderRef;
        WhaleAdHelper whaleWebView = this.webView;
        ContainerHolder containerHolder = this.holderContainerFrame;
        ContainerHolder containerHolder2 = this.holderRootFrame;
        WhaleAdUi.attachWebView(webViewHolder, containerHolder, containerHolder2, whaleWebView, this.scope, this.onResumed, this.isExpanded);
        return Unit.INSTANCE;
    }
}
