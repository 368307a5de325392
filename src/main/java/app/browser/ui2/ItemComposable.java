package app.browser.ui2;

import analytics.AnalyticsTracker;

import app.webview2.WebTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import prefs.AppPrefs;

/**
 * Replays a BrowserToolbarKt.ListItemRow call with the stored modifier, tracker, prefs and tab,
 * using the composer from the first invoke argument and ignoring the second. Both branches of the
 * switch are identical, so `kind` has no effect on the result, which is always Unit.
 */
public final class ItemComposable implements Function2 {
    public final v1.p_2 modifier;
    public final AnalyticsTracker host;
    public final AppPrefs uiState;
    public final WebTab model;
    public final int kind;
    public final int changedFlags;

    public ItemComposable(v1.p_2 modifier, AnalyticsTracker host, AppPrefs uiState, WebTab model, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.host = host;
        this.uiState = uiState;
        this.model = model;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                i1.r_2 composer = (i1.r_2) obj;
                // The stored flags get their lowest bit set before F, e.g. 6 becomes 7; the value
                // passed to invoke as its second argument is never read.
                int flags = i1.b_2.F(this.changedFlags | 1);
                BrowserToolbarKt.ListItemRow(this.modifier, this.host, this.uiState, this.model, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                i1.r_2 composer = (i1.r_2) obj;
                int flags = i1.b_2.F(this.changedFlags | 1);
                BrowserToolbarKt.ListItemRow(this.modifier, this.host, this.uiState, this.model, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
