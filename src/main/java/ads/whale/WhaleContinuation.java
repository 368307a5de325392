package ads.whale;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended WhaleAdHelper.initialize call. context and result are kept across
 * suspensions.
 */
public final class WhaleContinuation extends ContinuationImpl {
    public Context context;
    public final WhaleAdHelper webView;
    public Object result;
    public int state;

    public WhaleContinuation(WhaleAdHelper whaleWebView, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.webView = whaleWebView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended initialize.
        this.state |= Integer.MIN_VALUE;
        return this.webView.initialize(null, this);
    }
}
