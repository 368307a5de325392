/*
 * Lazy list item content that draws the history row at a given index of a list of SourceLabel
 * items. It builds the row's change flags from the item scope and index, then reads the item. It
 * caches three callbacks in the composer, each keyed on the values it captures, and passes them
 * with an actions-enabled flag to SearchComponents.historyItem. Two mutable states together decide
 * whether the row's actions are enabled.
 */
package app.ui.search;

import kotlinx.coroutines.CoroutineScope;

import app.ui9.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.focus.FocusRequester;
import app.dispatch.ModelState;
import kp.a_2;
import kp.n_2;
import kp.p_2;
import app.main.ZeusAppViewModel;
import app.runtime.ComposeCompanion;
import app.runtime.Composer;
import app.runtime.EmptyMarker;
import app.runtime.MutableState;
import app.search3.SourceLabel;
import java.util.List;

public final class VideoListItemLambda implements p_2 {

    public final List items;

    public final MutableState showActions;

    public final MutableState hideActions;

    public final n_2 onItemAction;

    public final ModelState modelState;

    public final ZeusAppViewModel viewModel;

    public final CoroutineScope coroutineScope;

    public final FocusRequester focusRequester;

    public final MutableState queryState;

    public VideoListItemLambda(List list, MutableState mutableState, MutableState mutableState2, n_2 function2, ModelState modelState, ZeusAppViewModel zeusAppViewModel, CoroutineScope coroutineScope, FocusRequester focusRequester, MutableState mutableState3) {
        this.items = list;
        this.showActions = mutableState;
        this.hideActions = mutableState2;
        this.onItemAction = function2;
        this.modelState = modelState;
        this.viewModel = zeusAppViewModel;
        this.coroutineScope = coroutineScope;
        this.focusRequester = focusRequester;
        this.queryState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Bit 4 or bit 2 records whether the item scope changed, but only when the caller's flags
        // leave the bits of 6 unset. The index is then marked 32 or 16 the same way.
        int changed = (intValue2 & 6) == 0 ? (composer.changed(lazyItemScope) ? 4 : 2) | intValue2 : intValue2;
        if ((intValue2 & 48) == 0) {
            changed |= composer.changedInt(intValue) ? 32 : 16;
        }
        // Skipping requires changed & 147 to equal 146. Incoming 128 with an unchanged scope (2)
        // and index (16) gives 146 and allows a skip, while incoming 0 gives 18 and the row is
        // drawn.
        if (composer.shouldExecute(changed & 1, (changed & 147) != 146)) {
            // The index comes from the lazy list, so it must lie within items, or List.get throws
            // IndexOutOfBoundsException.
            SourceLabel sourceLabel = (SourceLabel) this.items.get(intValue);
            composer.startReplaceableGroup(314684858);
            // Actions are enabled only while showActions is true and hideActions is false.
            boolean z = ((Boolean) this.showActions.getValue()).booleanValue() && !((Boolean) this.hideActions.getValue()).booleanValue();
            boolean changedItem = composer.changedInstance(sourceLabel);
            n_2 function2 = this.onItemAction;
            boolean changed2 = changedItem | composer.changed(function2);
            Object obj5 = composer.rememberedValue();
            EmptyMarker empty = ComposeCompanion.EMPTY;
            // The click callback is rebuilt when the item instance or onItemAction changed, or
            // when nothing was stored yet, so it never keeps an old item.
            if (changed2 || obj5 == empty) {
                obj5 = new ConnectionOwner(0, sourceLabel, function2);
                composer.updateRememberedValue(obj5);
            }
            a_2 clickCallback = (a_2) obj5;
            ModelState modelState = this.modelState;
            boolean changed3 = composer.changedInstance(modelState) | composer.changedInstance(sourceLabel);
            ZeusAppViewModel zeusAppViewModel = this.viewModel;
            boolean changed4 = changed3 | composer.changedInstance(zeusAppViewModel);
            CoroutineScope coroutineScope = this.coroutineScope;
            boolean changed5 = changed4 | composer.changedInstance(coroutineScope);
            Object obj6 = composer.rememberedValue();
            // The second callback is rebuilt whenever the model state, item, view model or
            // coroutine scope changes.
            if (changed5 || obj6 == empty) {
                Loader loader = new Loader(modelState, sourceLabel, zeusAppViewModel, coroutineScope, 0);
                composer.updateRememberedValue(loader);
                obj6 = loader;
            }
            a_2 clickCallback2 = (a_2) obj6;
            boolean changed6 = composer.changedInstance(sourceLabel);
            Object rememberedValue = composer.rememberedValue();
            // This callback is keyed only on the item. It keeps the focus requester and query
            // state captured when it was built until the item instance changes.
            if (changed6 || rememberedValue == empty) {
                MutableState queryState = this.queryState;
                FocusRequester focusRequester = this.focusRequester;
                rememberedValue = new SwitchedAction(sourceLabel, focusRequester, queryState, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            // The three cached callbacks are read and stored in the same order on every pass, and
            // the row is given a null modifier.
            SearchComponents.historyItem(sourceLabel, null, clickCallback, clickCallback2, (a_2) rememberedValue, z, composer, 0);
            composer.endReplaceableGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
