/*
 * Builds one lazy-list row for a visited website and shows it as a selectable session card. The
 * selection is the StateList of host names held in presenter. The MutableState in selectedNames
 * says whether selection mode is on, and theme receives taps made outside that mode. The row uses
 * the same flag checks and remember order as BookmarkItemContent, with SelectionToggleAction kind
 * 2.
 */
package app.tv.home;

import app.ads2.ServerApi;
import androidx.compose.foundation.lazy.LazyItemScope;
import app.history.VisitedWebsite;
import app.ui.search.SearchComponents;
import app.ui.search.SwitchedAction;
import app.ui9.Unit;
import kp.k_2;
import kp.a_2;
import kp.p_2;
import java.util.List;
import runtime.ComposeCompanion;
import runtime.Composer;
import runtime.EmptyMarker;
import runtime.MutableState;
import snapshots.StateList;
import text.StringsUtil;
import ui.Alignment2;
import ui.Modifier2;

public final class SuggestionItemContent implements p_2 {
    /**
     * Passed to d_2.l after the a_2.p step when the row modifier is built.
     */
    public final float cameraStyle;
    public final List history;
    /**
     * Holds host strings; a row counts as selected when its host is in this list.
     */
    public final StateList presenter;
    /**
     * Holds the state that was passed in as checked; its Boolean value is read on every row and
     * decides how a click is handled.
     */
    public final MutableState selectedNames;
    public final k_2 theme;
    public final ServerApi model;

    public SuggestionItemContent(List history, StateList selectedNames, float cameraStyle, ServerApi model, MutableState checked, k_2 onNameChanged) {
        this.history = history;
        this.presenter = selectedNames;
        this.cameraStyle = cameraStyle;
        this.model = model;
        this.selectedNames = checked;
        this.theme = onNameChanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope scope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        int changed;
        // The scope slot gets 4 if the scope changed and 2 if not, but only when the caller left
        // those bits at zero; the index slot gets 32 or 16 the same way. For example, changedInput
        // 0 with nothing changed gives 18, and 18 & 0x93 = 18, not 146, so true is passed.
        if ((intValue & 6) == 0) {
            changed = (composer.changed(scope) ? 4 : 2) | intValue;
        } else {
            changed = intValue;
        }
        if ((intValue & 0x30) == 0) {
            changed |= composer.changedInt(index) ? 32 : 16;
        }
        if (composer.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
            VisitedWebsite visitedWebsite = (VisitedWebsite) this.history.get(index);
            // Fixed group key. endGroup below closes the group, and both rememberedValue reads
            // happen inside it in a fixed order.
            composer.startReplaceGroup(-1872121786);
            String host = visitedWebsite.host;
            StateList selected = this.presenter;
            boolean contains = selected.contains(host);
            Modifier2 modifier = androidx.compose.foundation.layout.d_2.l(androidx.compose.foundation.layout.a_2.p(Alignment2.INSTANCE,
                    0.0F, 0.0F, 12, 0.0F, 11), this.cameraStyle);
            String stripped = StringsUtil.removePrefix(StringsUtil.removePrefix(host, "www."), "m.");
            String bannerUrl = this.model.getBannerUrl(host);
            MutableState checked = this.selectedNames;
            boolean checkedValue = (Boolean) checked.getValue();
            // The toggle captures contains as its remove flag, so it is rebuilt whenever contains,
            // the website instance or theme changes.
            boolean invalid = composer.changedBoolean(contains) | composer.changedInstance(visitedWebsite) | composer.changed(this.theme);
            Object clickCallback = composer.rememberedValue();
            EmptyMarker empty = ComposeCompanion.EMPTY;
            if (invalid || clickCallback == empty) {
                clickCallback = new SelectionToggleAction(checked, contains, selected, visitedWebsite, this.theme, 2);
                composer.updateRememberedValue(clickCallback);
            }
            boolean websiteChanged = composer.changedInstance(visitedWebsite);
            Object clickCallback2 = composer.rememberedValue();
            // SwitchedAction depends only on the website instance, so a change in selection alone
            // keeps the remembered one.
            if (websiteChanged || clickCallback2 == empty) {
                clickCallback2 = new SwitchedAction(checked, selected, visitedWebsite, 12, false);
                composer.updateRememberedValue(clickCallback2);
            }
            // The toggle and SwitchedAction are passed as the two callbacks, with checkedValue and
            // contains as the flags near the end.
            SearchComponents.showSessionCard(modifier, host, stripped, bannerUrl, false, (a_2) clickCallback, (a_2) clickCallback2, 0.0F, 0.0F, checkedValue, contains, composer, 0, 400);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
