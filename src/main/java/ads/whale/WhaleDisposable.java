/*
 * Undoes the whale setup when its Compose effect leaves composition. dispose first reports
 * ON_DESTROY to the helper with the current load state. It then unregisters the lifecycle observer
 * so that observer gets no further events. Last, it detaches the web view through the same
 * holders.
 */
package ads.whale;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class WhaleDisposable implements DisposableEffectResult {
    public final ContainerHolder holderContainerFrame;
    public final WebViewHolder holderRef;
    public final ContainerHolder holderRootFrame;
    public final WhaleLifecycleObserver lifecycleObserver;
    public final LifecycleOwner lifecycleOwner;
    public final Function0 onDetachView;
    public final WhaleAdHelper webView;

    public WhaleDisposable(WhaleAdHelper whaleWebView, LifecycleOwner lifecycleOwner2, WhaleLifecycleObserver whaleLifecycleObserver, WebViewHolder webViewHolder, ContainerHolder containerHolder, ContainerHolder containerHolder2, Function0 clickCallback) {
        this.webView = whaleWebView;
        this.lifecycleOwner = lifecycleOwner2;
        this.lifecycleObserver = whaleLifecycleObserver;
        this.holderRef = webViewHolder;
        this.holderContainerFrame = containerHolder;
        this.holderRootFrame = containerHolder2;
        this.onDetachView = clickCallback;
    }

    @Override
    public final void dispose() {
        this.webView.onLifecycleEvent(Lifecycle.Event.ON_DESTROY, WhaleAdUi.getLoadState(this.webView));
        // Removing the observer before detaching stops a later owner ON_RESUME from re-attaching a
        // view that dispose is tearing down.
        this.lifecycleOwner.getLifecycle().removeObserver(this.lifecycleObserver);
        WebViewHolder webViewHolder = this.holderRef;
        ContainerHolder containerHolder = this.holderContainerFrame;
        ContainerHolder containerHolder2 = this.holderRootFrame;
        WhaleAdUi.detachWebView(webViewHolder, containerHolder, containerHolder2, this.webView, this.onDetachView);
    }
}
