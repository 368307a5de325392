/*
 * Keeps ten collaborators captured at construction and, when invoked, hands all of them to
 * VideoControlsKt.billingControls in a single call. Both switch branches make the same call with
 * the same arguments, so the variant does not change the result. The constructor keeps its last
 * int as variant and leaves the other int unstored. invoke returns e0_2.a.
 */
package app.state;

import analytics.AnalyticsTracker;

import app.ads2.ServerApi;
import app.billing.BillingManager;
import app.browser.BrowserState;
import app.config.RemoteConfigRepository;
import app.loading.progress.CursorController;
import prefs.AppPrefs;
import app.video.repository.VideosRepository;
import app.webview2.WebTab;

import kp.a_2;
import kp.n_2;

import uo.e0_2;

public final class ScreenContentLauncher implements n_2 {
    public final int variant;
    public final AnalyticsTracker analytics;
    public final AppPrefs contentMapper;
    public final BillingManager navigator;
    public final ServerApi listener;
    public final CursorController preferences;
    public final RemoteConfigRepository repository;
    public final VideosRepository scrollState;
    public final BrowserState viewState;
    public final WebTab webTab;
    public final a_2 onDismiss;

    /**
     * Each parameter goes to the field of its own name. The order repository, navigator,
     * analytics, contentMapper, listener, preferences, viewState, webTab, scrollState, onDismiss
     * is the argument order that billingControls receives.
     */
    public ScreenContentLauncher(RemoteConfigRepository repository, BillingManager navigator, AnalyticsTracker analytics, AppPrefs contentMapper, ServerApi listener, CursorController preferences, BrowserState viewState, WebTab webTab, VideosRepository scrollState, a_2 onDismiss, int i, int i2) {
        this.variant = i2;
        this.repository = repository;
        this.navigator = navigator;
        this.analytics = analytics;
        this.contentMapper = contentMapper;
        this.listener = listener;
        this.preferences = preferences;
        this.viewState = viewState;
        this.webTab = webTab;
        this.scrollState = scrollState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object object, Object obj) {
        switch (this.variant) {
            case 0: {
                // billingControls (VideoControlsKt) is a plain composable: it runs on the current
                // composer and takes no changed flags.
                VideoControlsKt.billingControls(this.repository, this.navigator, this.analytics, this.contentMapper, this.listener, this.preferences, this.viewState, this.webTab, this.scrollState, (kotlin.jvm.functions.Function0) this.onDismiss);
                break;
            }
            default: {
                VideoControlsKt.billingControls(this.repository, this.navigator, this.analytics, this.contentMapper, this.listener, this.preferences, this.viewState, this.webTab, this.scrollState, (kotlin.jvm.functions.Function0) this.onDismiss);
                break;
            }
        }
        return e0_2.a;
    }
}
