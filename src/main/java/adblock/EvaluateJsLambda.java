/*
 * Runs a fixed JavaScript string in a WebView as a two-argument coroutine body. invoke builds a
 * fresh copy through create for the given continuation and runs invokeSuspend once with Unit. The
 * body never suspends, so it finishes inside that call. Variant 0 discards the script's result,
 * and any other variant delivers it to a VideoFinderCallback.
 */
package adblock;

import android.webkit.WebView;

import ads.whale.VideoFinderCallback;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import app.ui9.Unit;

import kotlinx.coroutines.CoroutineScope;

import kp.n_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ap.i_2;

public final class EvaluateJsLambda extends i_2 implements n_2 {
    public final int variant;
    public final WebView webView;
    public final String script;

    public EvaluateJsLambda(WebView webView2, String str, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.webView = webView2;
        this.script = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any non-zero variant is copied as 1, which keeps the same callback branch in
        // invokeSuspend.
        switch (this.variant) {
            case 0:
                return new EvaluateJsLambda(this.webView, this.script, continuation, 0);
            default:
                return new EvaluateJsLambda(this.webView, this.script, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EvaluateJsLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        kotlin.Unit unit = Unit.INSTANCE;
        String str = this.script;
        WebView webView2 = this.webView;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if obj carries a failed result, so the script is not evaluated after a
                // failure.
                ResultKt.throwOnFailure(obj);
                webView2.evaluateJavascript(str, null);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                webView2.evaluateJavascript(str, new VideoFinderCallback(1));
                return unit;
        }
    }
}
