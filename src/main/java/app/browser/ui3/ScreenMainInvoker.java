/*
 * Composer invocation that redraws BrowserScreens.showSuggestionsContent with eleven captured
 * arguments and three flag words. The first flag word gets bit 1 set, and it and the second word
 * go through updateChangedFlags before the call. The third word is passed unchanged, and the
 * Integer given to invoke is only null-checked.
 */
package app.browser.ui3;

import analytics.AnalyticsTracker;

import kotlin.Unit;

import kp.a_2;
import kp.n_2;

import geometry.OffsetUtils;

import app.history.HistoryRepository;

import runtime.ComposeHelpers;
import runtime.UiComposer;

import app.search3.SuggestionRepository;

import app.ads2.ServerApi;

public final class ScreenMainInvoker implements n_2 {
    public final AnalyticsTracker searchQuery;
    public final a_2 onMenuClick;
    public final SuggestionRepository onDismiss;
    public final HistoryRepository searchIndex;
    public final ServerApi onSimulateDataLoss;
    public final OffsetUtils colors;
    public final float placeholder;
    public final String placeholderLabel;
    public final a_2 onSettingsClick;
    public final n_2 urlSource0;
    public final a_2 clearIcon;
    /**
     * flags, flags3 and flags1 hold the constructor's first, second and third int, which become
     * the first, second and third flag arguments in that order.
     */
    public final int flags;
    public final int flags3;
    public final int flags1;

    public ScreenMainInvoker(AnalyticsTracker analyticsTracker, a_2 clickCallback, SuggestionRepository suggestionRepository, HistoryRepository historyRepository, ServerApi serverApi, OffsetUtils offsetUtils, float f, String str, a_2 clickCallback2, n_2 pairCallback, a_2 clickCallback3, int i, int i2, int i3) {
        this.searchQuery = analyticsTracker;
        this.onMenuClick = clickCallback;
        this.onDismiss = suggestionRepository;
        this.searchIndex = historyRepository;
        this.onSimulateDataLoss = serverApi;
        this.colors = offsetUtils;
        this.placeholder = f;
        this.placeholderLabel = str;
        this.onSettingsClick = clickCallback2;
        this.urlSource0 = pairCallback;
        this.clearIcon = clickCallback3;
        this.flags = i;
        this.flags3 = i2;
        this.flags1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = ComposeHelpers.updateChangedFlags(this.flags | 1);
        int changedFlags2 = ComposeHelpers.updateChangedFlags(this.flags3);
        // Arguments go by the fields' types in constructor order: searchQuery holds the
        // AnalyticsTracker, onDismiss the SuggestionRepository, searchIndex the HistoryRepository
        // and onSimulateDataLoss the ServerApi.
        BrowserScreens.showSuggestionsContent(this.searchQuery, this.onMenuClick, this.onDismiss, this.searchIndex, this.onSimulateDataLoss, this.colors, this.placeholder, this.placeholderLabel, this.onSettingsClick, this.urlSource0, this.clearIcon, composer, changedFlags, changedFlags2, this.flags1);
        return Unit.INSTANCE;
    }
}
