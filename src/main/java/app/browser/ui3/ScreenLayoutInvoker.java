/*
 * Composer invocation that redraws BrowserScreens.showSuggestions with the browser state, the
 * suggestion and history repositories, a two-argument callback and a click callback. Both kind
 * branches make the same call. The changed flags are always the constant 577 run through
 * updateChangedFlags, whatever Integer the caller passes.
 */
package app.browser.ui3;

import app.browser.BrowserState;

import kotlin.Unit;

import kp.a_2;
import kp.n_2;

import app.history.HistoryRepository;

import runtime.ComposeHelpers;
import runtime.UiComposer;

import app.search3.SuggestionRepository;

public final class ScreenLayoutInvoker implements n_2 {
    public final int kind;
    public final BrowserState state;
    public final SuggestionRepository onSearch;
    public final HistoryRepository urlSource0;
    public final n_2 onSettings;
    public final a_2 onSuggest;

    public ScreenLayoutInvoker(BrowserState browserState, SuggestionRepository suggestionRepository, HistoryRepository historyRepository, n_2 pairCallback, a_2 clickCallback, int i, int i2) {
        this.kind = i2;
        this.state = browserState;
        this.onSearch = suggestionRepository;
        this.urlSource0 = historyRepository;
        this.onSettings = pairCallback;
        this.onSuggest = clickCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    UiComposer composer = (UiComposer) obj;
                    ((Integer) obj2).getClass();
                    // No flags are stored on this object, so the same constant goes through
                    // updateChangedFlags on every call.
                    BrowserScreens.showSuggestions(this.state, this.onSearch, this.urlSource0, this.onSettings, this.onSuggest, composer, ComposeHelpers.updateChangedFlags(577));
                    break;
                }
            default:
                {
                    UiComposer composer = (UiComposer) obj;
                    ((Integer) obj2).getClass();
                    BrowserScreens.showSuggestions(this.state, this.onSearch, this.urlSource0, this.onSettings, this.onSuggest, composer, ComposeHelpers.updateChangedFlags(577));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
