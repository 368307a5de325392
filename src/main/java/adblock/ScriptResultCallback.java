package adblock;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * Hands a received value (the page's classes and ids), together with the request URL and view, to
 * the generic hide task (BrowserCoroutineTask kind 5, GenericHideCssTask) launched in the
 * blocker's scope.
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
        CoroutineScope scope = adBlocker.scope;
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        fs.c0_2.C(scope, ms.d_2.f, null, new GenericHideCssTask(str, adBlocker, this.$requestUrl, this.$contentView), 2);
    }
}
