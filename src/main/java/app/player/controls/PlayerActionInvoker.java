/*
 * Captures the arguments of one of two calls, PlaybackComponents.PlayerControls or
 * VideoControlsKt.recommendationsControls, so either can be made later through invoke(left,
 * right). The constructor used sets kind and fills the same shared fields with different objects.
 * invoke reads kind, casts each field back to the type that constructor stored, and passes the two
 * flag words through i1.b_2.F. The casts and the constructor assignments must stay in step,
 * because a mismatch only shows up as a ClassCastException when invoke runs.
 */
package app.player.controls;

import analytics.AnalyticsTracker;

import app.ads2.ServerApi;
import app.billing.BillingManager;
import app.browser.BrowserState;
import app.config.RemoteConfigRepository;
import app.loading.progress.CursorController;
import prefs.AppPrefs;
import app.state.VideoControlsKt;
import app.video.repository.VideosRepository;
import app.webview2.TabWebView;
import app.webview2.WebTab;

public final class PlayerActionInvoker implements kp.n_2 {
    /**
     * Fields typed Object hold different types depending on kind; for example, controller is a
     * BottomPlayerController when kind is 0 and a RemoteConfigRepository when kind is 1.
     */
    public final Object onClose;
    public final Object extra;
    public final Object onHide;
    public final Object onShow;
    public final Object onTap;
    public final kp.a_2 onPlay;
    public final kp.a_2 onPause;
    public final int flagsA;
    public final int flagsB;
    public final int kind;
    public final Object onSkip;
    public final Object onDismiss;
    public final Object onSeek;
    public final Object controller;
    public final Object onFinish;

    /**
     * Sets kind 0. Parameter names and field names do not line up. onStop is kept in onClose and
     * passed as the fifth argument, and onClose is kept in onFinish and passed last, so the
     * argument order of PlayerControls is preserved.
     */
    public PlayerActionInvoker(BottomPlayerController controller, kp.a_2 onPlay, kp.k_2 onSeek,
                        kp.a_2 onPause, kp.a_2 onStop, kp.k_2 onCancel,
                        kp.a_2 onSkipPrevious, kp.a_2 onSkipNext,
                        kp.n_2 onComplete, q1.b_2 onFinish, kp.o_2 onToggle,
                        kp.a_2 onClose, int flagsA, int flagsB) {
        this.kind = 0;
        this.controller = controller;
        this.onPlay = onPlay;
        this.onSeek = onSeek;
        this.onPause = onPause;
        this.onClose = onStop;
        this.onDismiss = onCancel;
        this.onSkip = onSkipPrevious;
        this.extra = onSkipNext;
        this.onHide = onComplete;
        this.onShow = onFinish;
        this.onTap = onToggle;
        this.onFinish = onClose;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Sets kind 1 and stores the ten service objects in the generic fields, for example
     * billingManager in onClose and webView in onShow. onPlay and onPause keep their own typed
     * fields in both kinds.
     */
    public PlayerActionInvoker(RemoteConfigRepository remoteConfig, BillingManager billingManager,
                        AppPrefs appPrefs, ServerApi serverApi, AnalyticsTracker analytics,
                        CursorController cursors, BrowserState browserState, WebTab webTab,
                        TabWebView webView, VideosRepository videosRepo, kp.a_2 onPlay,
                        kp.a_2 onPause, int flagsA, int flagsB) {
        this.kind = 1;
        this.controller = remoteConfig;
        this.onClose = billingManager;
        this.onSkip = appPrefs;
        this.extra = serverApi;
        this.onFinish = analytics;
        this.onSeek = cursors;
        this.onDismiss = browserState;
        this.onHide = webTab;
        this.onShow = webView;
        this.onTap = videosRepo;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        switch (this.kind) {
            case 0: {
                i1.r_2 composer = (i1.r_2) left;
                ((Integer) right).getClass();
                // Only flagsA gets bit 0 forced on; with flagsA 4 and flagsB 4, the values given
                // to F are 5 and 4.
                int modifiedFlagsA = i1.b_2.F(this.flagsA | 1);
                int modifiedFlagsB = i1.b_2.F(this.flagsB);
                PlaybackComponents.PlayerControls(
                        (BottomPlayerController) this.controller,
                        this.onPlay,
                        (kp.k_2) this.onSeek,
                        this.onPause,
                        (kp.a_2) this.onClose,
                        (kp.k_2) this.onDismiss,
                        (kp.a_2) this.onSkip,
                        (kp.a_2) this.extra,
                        (kp.n_2) this.onHide,
                        (q1.b_2) this.onShow,
                        (kp.o_2) this.onTap,
                        (kp.a_2) this.onFinish,
                        composer, modifiedFlagsA, modifiedFlagsB);
                return uo.e0_2.a;
            }
            default: {
                i1.r_2 composer = (i1.r_2) left;
                ((Integer) right).getClass();
                // Flags are handled the same way as in kind 0; every kind other than 0 takes this
                // branch.
                int modifiedFlagsA = i1.b_2.F(this.flagsA | 1);
                int modifiedFlagsB = i1.b_2.F(this.flagsB);
                VideoControlsKt.recommendationsControls(
                        (RemoteConfigRepository) this.controller,
                        (BillingManager) this.onClose,
                        (AppPrefs) this.onSkip,
                        (ServerApi) this.extra,
                        (AnalyticsTracker) this.onFinish,
                        (CursorController) this.onSeek,
                        (BrowserState) this.onDismiss,
                        (WebTab) this.onHide,
                        (TabWebView) this.onShow,
                        (VideosRepository) this.onTap,
                        this.onPlay,
                        this.onPause,
                        composer, modifiedFlagsA, modifiedFlagsB);
                return uo.e0_2.a;
            }
        }
    }
}
