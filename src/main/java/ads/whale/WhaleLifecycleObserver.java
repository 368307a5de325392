/*
 * Keeps the whale web view in step with a host lifecycle. On resume it attaches the view, on pause
 * it leaves fullscreen and detaches, on stop it only logs, and on destroy it detaches. It
 * dispatches on Lifecycle.Event ordinals: ON_RESUME is 2, ON_PAUSE 3, ON_STOP 4 and ON_DESTROY 5.
 * After any branch, and for events no branch handles such as ON_START, it forwards the event and
 * the load state at that moment to the helper.
 */
package ads.whale;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.core.Logger2;
import app.core2.LogState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import kp.k_2;

public final class WhaleLifecycleObserver implements LifecycleEventObserver {
    /**
     * Passed to attachWebView as its final flag on each resume.
     */
    public final boolean autoResume;
    public final WebViewHolder holder;
    public final ContainerHolder holderContainerFrame;
    public final ContainerHolder holderRootFrame;
    public final Function0 onDetachView;
    public final k_2 onResumed;
    public final CoroutineScope scope;
    public final WhaleAdHelper webView;

    public WhaleLifecycleObserver(WhaleAdHelper whaleWebView, WebViewHolder webViewHolder, ContainerHolder containerHolder, ContainerHolder containerHolder2, Function0 clickCallback, boolean z, CoroutineScope coroutineScope, k_2 callback2) {
        this.webView = whaleWebView;
        this.holder = webViewHolder;
        this.holderContainerFrame = containerHolder;
        this.holderRootFrame = containerHolder2;
        this.onDetachView = clickCallback;
        this.autoResume = z;
        this.scope = coroutineScope;
        this.onResumed = callback2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int ordinal = event.ordinal();
        WhaleAdHelper whaleWebView = this.webView;
        WebViewHolder webViewHolder = this.holder;
        ContainerHolder containerHolder = this.holderContainerFrame;
        ContainerHolder containerHolder2 = this.holderRootFrame;
        Function0 clickCallback = this.onDetachView;
        // Comparing raw ordinals ties these branches to the declaration order of Lifecycle.Event.
        // For example, ON_START is 1, matches no branch and reaches only the final forward.
        if (ordinal == 2) {
            Object obj = LogState.lock;
            Logger2.debug("WhaleLoader", "ON_RESUME (" + WhaleAdUi.getLoadState(whaleWebView) + ")", null);
            WhaleAdUi.attachWebView(webViewHolder, containerHolder2, containerHolder, whaleWebView, this.scope, this.onResumed, this.autoResume);
        } else if (ordinal == 3) {
            Object obj2 = LogState.lock;
            Logger2.debug("WhaleLoader", "ON_PAUSE (" + WhaleAdUi.getLoadState(whaleWebView) + ")", null);
            // Fullscreen is exited first, so detachWebView runs on a view that has already left
            // fullscreen.
            whaleWebView.exitFullscreen();
            WhaleAdUi.detachWebView(webViewHolder, containerHolder, containerHolder2, whaleWebView, clickCallback);
        } else if (ordinal == 4) {
            Object obj3 = LogState.lock;
            Logger2.debug("WhaleLoader", "ON_STOP (" + WhaleAdUi.getLoadState(whaleWebView) + ")", null);
        } else if (ordinal == 5) {
            Object obj4 = LogState.lock;
            Logger2.debug("WhaleLoader", "ON_DESTROY (" + WhaleAdUi.getLoadState(whaleWebView) + ")", null);
            WhaleAdUi.detachWebView(webViewHolder, containerHolder, containerHolder2, whaleWebView, clickCallback);
        }
        // The load state is read after the branch runs, so any change made by the attach or detach
        // is included in what the helper receives.
        whaleWebView.onLifecycleEvent(event, WhaleAdUi.getLoadState(whaleWebView));
    }
}
