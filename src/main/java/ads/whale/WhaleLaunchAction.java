/*
 * No-argument action that passes its scope and a new WhaleLoadAction for the helper to c0_2.C. Its
 * own kind 0 maps to load kind 1 and any other kind maps to load kind 2. It returns Unit each time
 * it is invoked.
 */
package ads.whale;

import fs.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class WhaleLaunchAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final WhaleAdHelper webView;

    public WhaleLaunchAction(CoroutineScope coroutineScope, WhaleAdHelper whaleWebView, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.webView = whaleWebView;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        WhaleAdHelper whaleWebView = this.webView;
        CoroutineScope coroutineScope = this.scope;
        switch (i) {
            case 0:
                // Each invocation builds a new WhaleLoadAction, so repeated calls never share one.
                c0_2.C(coroutineScope, null, null, new WhaleLoadAction(whaleWebView, null, 1), 3);
                break;
            default:
                c0_2.C(coroutineScope, null, null, new WhaleLoadAction(whaleWebView, null, 2), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
