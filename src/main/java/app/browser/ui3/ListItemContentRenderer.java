/*
 * Renders one row of a lazy list of suggestions, called with the item scope, the row index, the
 * composer and change flags. The index picks a SourceLabel from items and its runtime type picks
 * one of three layouts: a website suggestion becomes a clickable card with two actions, a history
 * query a clickable card with three actions, and any other label a plain list row with one action.
 * Each action object is remembered in the composer and rebuilt only when the inputs it captures
 * change, so recomposition hands the same callbacks back to the cards.
 */
package app.browser.ui3;

import app.ui.search.ConnectionOwner;
import app.ui.search.SwitchedAction;

import concurrency.TaskScope;

import kotlin.Unit;

import focus.FocusHandle;

import kp.k_2;
import kp.a_2;
import kp.n_2;
import kp.p_2;

import java.util.List;

import lazylist.ListItemScope;

import app.history.HistoryRepository;

import runtime.ComposeCompanion;
import runtime.EmptyMarker;
import runtime.MutableValue;
import runtime.UiComposer;

import app.search3.HistorySearchQuery;
import app.search3.SourceLabel;
import app.search3.SuggestionRepository;
import app.search3.WebsiteSuggestion;

import app.browser.ui2.BrowserToolbarKt;

public final class ListItemContentRenderer implements p_2 {
    public final List<SourceLabel> items;
    public final a_2 onAction;
    public final n_2 onRowAction;
    public final k_2 onQuery;
    public final TaskScope scope;
    public final SuggestionRepository repository;
    public final k_2 onSuggestionClick;
    public final MutableValue textState;
    public final MutableValue queryState;
    public final FocusHandle focusRequester;

    public ListItemContentRenderer(List<SourceLabel> list, a_2 clickCallback, n_2 pairCallback, k_2 callback2, TaskScope taskScope, SuggestionRepository suggestionRepository, k_2 callback22, HistoryRepository historyRepository, MutableValue mutableValue, MutableValue mutableValue2, FocusHandle focusHandle) {
        this.items = list;
        this.onAction = clickCallback;
        this.onRowAction = pairCallback;
        this.onQuery = callback2;
        this.scope = taskScope;
        this.repository = suggestionRepository;
        this.onSuggestionClick = callback22;
        this.textState = mutableValue;
        this.queryState = mutableValue2;
        this.focusRequester = focusHandle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ListItemScope itemScope = (ListItemScope) obj;
        int i = ((Number) obj2).intValue();
        UiComposer composer = (UiComposer) obj3;
        int i2 = ((Number) obj4).intValue();
        // Recompute the changed flags for the scope and index arguments that the caller left undecided.
        int i3;
        // Mask 6 covers the scope argument: when the caller left those bits zero the composer is
        // asked, adding 4 if the scope changed and 2 if not.
        if ((i2 & 6) == 0) {
            i3 = (composer.changed(itemScope) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        // Mask 48 does the same for the index, adding 32 if it changed and 16 if not.
        if ((i2 & 48) == 0) {
            i3 |= composer.changedInt(i) ? 32 : 16;
        }
        // Mask 147 equal to 146 means scope unchanged (2), index unchanged (16) and caller bit 128
        // set with bit 1 clear; for example flags 2|16|128 = 146 let the composer skip the row.
        if (composer.shouldExecute(i3 & 1, (i3 & 147) != 146)) {
            // The index must lie within items; a standard List throws IndexOutOfBoundsException
            // otherwise.
            SourceLabel sourceLabel = (SourceLabel) this.items.get(i);
            // This outer group is closed once after whichever branch runs, and each branch opens
            // and closes its own keyed group inside it, so starts and ends must stay paired when a
            // branch is added.
            composer.startReplaceGroup(-856952782);
            boolean isWebsite = sourceLabel instanceof WebsiteSuggestion;
            EmptyMarker empty = ComposeCompanion.EMPTY;
            if (isWebsite) {
                composer.startReplaceGroup(-856944568);
                // Non-short-circuit | makes every changed check run even after one returns true.
                boolean changed = composer.changed(this.onAction) | composer.changed(this.onRowAction) | composer.changedInstance(sourceLabel);
                Object rememberedValue = composer.rememberedValue();
                // A remembered value equal to the EMPTY marker means nothing was stored yet, so
                // each action is built on first composition as well as when its inputs change.
                if (changed || rememberedValue == empty) {
                    rememberedValue = new SwitchedAction(this.onAction, this.onRowAction, (WebsiteSuggestion) sourceLabel, 4);
                    composer.updateRememberedValue(rememberedValue);
                }
                a_2 clickCallback = (a_2) rememberedValue;
                boolean changed2 = composer.changedInstance(sourceLabel);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new ConnectionOwner(6, this.textState, (WebsiteSuggestion) sourceLabel);
                    composer.updateRememberedValue(rememberedValue2);
                }
                // Website cards get no third action, so null is passed in that position.
                BrowserToolbarKt.ClickableCard(sourceLabel, clickCallback, (a_2) rememberedValue2, null, composer, 0, 8);
                composer.endGroup(false);
            } else {
                boolean isHistory = sourceLabel instanceof HistorySearchQuery;
                k_2 onQuery = this.onQuery;
                if (isHistory) {
                    composer.startReplaceGroup(-856309409);
                    boolean changed3 = composer.changed(onQuery) | composer.changedInstance(sourceLabel);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new ConnectionOwner(7, onQuery, (HistorySearchQuery) sourceLabel);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    a_2 clickCallback2 = (a_2) rememberedValue3;
                    // The second history action is a DialogLaunchAction of kind 0, which launches
                    // the BrowserCoroutineTask when clicked; queryState is captured but not
                    // checked here, so a new queryState alone does not rebuild it.
                    boolean changed4 = composer.changedInstance(this.scope) | composer.changedInstance(this.repository) | composer.changedInstance(sourceLabel) | composer.changed(this.onSuggestionClick);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed4 || rememberedValue4 == empty) {
                        DialogLaunchAction dialogLaunchAction = new DialogLaunchAction(this.scope, this.repository, (HistorySearchQuery) sourceLabel, this.onSuggestionClick, this.queryState, 0);
                        composer.updateRememberedValue(dialogLaunchAction);
                        rememberedValue4 = dialogLaunchAction;
                    }
                    a_2 clickCallback3 = (a_2) rememberedValue4;
                    boolean changed5 = composer.changedInstance(sourceLabel);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changed5 || rememberedValue5 == empty) {
                        // The third history action captures queryState, the query and the focus
                        // handle, and is rebuilt only when the item instance changes.
                        SwitchedAction switchedAction = new SwitchedAction(this.queryState, (HistorySearchQuery) sourceLabel, this.focusRequester, 5, false);
                        composer.updateRememberedValue(switchedAction);
                        rememberedValue5 = switchedAction;
                    }
                    BrowserToolbarKt.ClickableCard(sourceLabel, clickCallback2, clickCallback3, (a_2) rememberedValue5, composer, 0, 0);
                    composer.endGroup(false);
                } else {
                    // Fallback for every other SourceLabel type: a plain row whose single action
                    // captures onQuery and the item.
                    composer.startReplaceGroup(-854353123);
                    boolean changed6 = composer.changed(onQuery) | composer.changedInstance(sourceLabel);
                    Object rememberedValue6 = composer.rememberedValue();
                    if (changed6 || rememberedValue6 == empty) {
                        rememberedValue6 = new ConnectionOwner(8, onQuery, sourceLabel, false);
                        composer.updateRememberedValue(rememberedValue6);
                    }
                    BrowserToolbarKt.ListItemRow(sourceLabel, (a_2) rememberedValue6, composer, 0);
                    composer.endGroup(false);
                }
            }
            composer.endGroup(false);
        } else {
            // When skipping, the composer jumps to the group end and keeps the row emitted
            // earlier.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
