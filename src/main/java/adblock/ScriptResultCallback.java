package adblock;

import kotlinx.coroutines.Dispatchers;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import app.ui.content.BrowserCoroutineTask;


import schedulers.IoDispatcher;

import scopes.ScopeHolder;

/**
 * Hands a received value, together with the request URL and view, to a BrowserCoroutineTask
 * launched in the blocker's scope.
 */
public final class ScriptResultCallback implements ValueCallback {
    public final AdBlocker this$0;
    public final String $requestUrl;
    public final WebView $contentView;

    public ScriptResultCallback(AdBlocker adBlocker, String str, WebView webView) {
        this.this$0 = adBlocker;
        this.$requestUrl = str;
        this.$contentView = webView;
    }

    /**
     * The value is cast to String, so any other type throws here. The task then runs on
     * IoDispatcher rather than on the calling thread.
     */
    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        AdBlocker adBlocker = this.this$0;
        ScopeHolder scope = adBlocker.scope;
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        fs.c0_2.C(scope, ms.d_2.f, null, new BrowserCoroutineTask(str, adBlocker, this.$requestUrl, this.$contentView, null, 5), 2);
    }
}
