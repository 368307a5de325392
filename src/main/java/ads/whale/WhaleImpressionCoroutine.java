/*
 * Coroutine bodies for the whale impression timestamp, chosen by kind. Kind 0 only checks the
 * resume result and returns. Any other kind logs and stores the current wall-clock time in the
 * helper's preferences under WHALE_IMPRESSION_TIME. invoke clones through create with a fresh
 * continuation and runs invokeSuspend once; neither branch suspends.
 */
package ads.whale;

import app.core.Logger2;
import app.core2.LogState;
import prefs.AppPrefs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WhaleImpressionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final WhaleAdHelper webView;

    public WhaleImpressionCoroutine(WhaleAdHelper whaleWebView, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.webView = whaleWebView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new WhaleImpressionCoroutine(this.webView, continuation, 0);
            default:
                // Every kind other than 0 is rebuilt as 1, so the clone stores the timestamp.
                return new WhaleImpressionCoroutine(this.webView, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((WhaleImpressionCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((WhaleImpressionCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                WhaleAdHelper whaleWebView = this.webView;
                // getClass() dereferences the helper, so a null helper throws NullPointerException
                // before anything is logged or stored.
                whaleWebView.getClass();
                Object obj2 = LogState.lock;
                Logger2.debug("WhaleAdHelper", "set whale impression", null);
                // The value is milliseconds since the Unix epoch from System.currentTimeMillis; a
                // run 1,000,000 ms after the epoch stores 1000000.
                long currentTimeMillis = System.currentTimeMillis();
                whaleWebView.rawAppPrefs.putLong(AppPrefs.WHALE_IMPRESSION_TIME, currentTimeMillis);
                return Unit.INSTANCE;
        }
    }
}
