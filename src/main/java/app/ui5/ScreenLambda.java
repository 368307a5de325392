/*
 * Captures the arguments of one of four screen-rendering calls so that call can be made with the
 * composer given to invoke. Each constructor fixes kind and spreads its arguments across shared
 * Object and f_2 fields. invoke casts those fields back to the types that constructor took, then
 * calls StateLayout.render, SyncControllerBox.render, g0_2.c or BrowserScreens.FeedScreen. The
 * stored changed value, ORed with 1 and passed through i1.b_2.F, is always the final argument.
 */
package app.ui5;

import app.feed.ui.BrowserScreens;
import app.sync.BookmarksRep;
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed;
import app.background.g0_2;
import i1.a1;
import i1.r_2;
import kp.a_2;
import kp.n_2;
import q1.b_2;
import uo.e0_2;
import uo.f_2;
import v1.p_2;

public final class ScreenLambda implements n_2 {
    /**
     * kind selects the call in invoke: 0, 1 and 2 each map to their own renderer. Any other value
     * goes to the feed screen; the NewsFeed constructor sets it to 3.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final f_2 content;
    public final Object extra;
    public final boolean flag;
    public final int changed;

    /**
     * Field roles differ per kind, so each argument must land in the field its invoke branch casts
     * back. A mismatch would surface only at invoke time, as a ClassCastException.
     */
    public ScreenLambda(p_2 modifier, NewsFeed newsFeed, BookmarksRep bookmarksRep, kp.k_2 callback, a_2 clickCallback, boolean flag, int changed) {
        this.kind = 3;
        this.primary = modifier;
        this.secondary = newsFeed;
        this.tertiary = bookmarksRep;
        this.content = callback;
        this.extra = clickCallback;
        this.flag = flag;
        this.changed = changed;
    }

    public ScreenLambda(p_2 modifier, LayoutState layoutState, boolean flag, e0.k_2 eventBus, b_2 content, b_2 extra, int changed) {
        this.kind = 0;
        this.primary = modifier;
        this.secondary = layoutState;
        this.flag = flag;
        this.tertiary = eventBus;
        this.content = content;
        this.extra = extra;
        this.changed = changed;
    }

    public ScreenLambda(v3.a0_2 target, SyncController syncController, kotlinx.coroutines.CoroutineScope coroutineScope, boolean flag, a1 mutableState, b_2 content, int changed) {
        this.kind = 2;
        this.primary = target;
        this.secondary = syncController;
        this.tertiary = coroutineScope;
        this.flag = flag;
        this.extra = mutableState;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Unlike the kind 2 constructor, this one puts the target in secondary and the controller in
     * tertiary. That matches how the kind 1 branch casts them.
     */
    public ScreenLambda(v3.a0_2 target, b_2 content, SyncController syncController, p_2 modifier, boolean flag, b_2 extra, int changed) {
        this.kind = 1;
        this.secondary = target;
        this.content = content;
        this.tertiary = syncController;
        this.primary = modifier;
        this.flag = flag;
        this.extra = extra;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = e0_2.a;
        switch (this.kind) {
            case 0:
                // changed | 1 sets the low bit, so a stored 6 reaches F as 7. No branch reads
                // obj2.
                StateLayout.render((p_2) this.primary, (LayoutState) this.secondary, this.flag, (e0.k_2) this.tertiary, (b_2) this.content, (b_2) this.extra, (r_2) obj, i1.b_2.F(this.changed | 1));
                return unit;
            case 1:
                SyncControllerBox.render((v3.a0_2) this.secondary, (b_2) this.content, (SyncController) this.tertiary, (p_2) this.primary, this.flag, (b_2) this.extra, (r_2) obj, i1.b_2.F(this.changed | 1));
                return unit;
            case 2:
                g0_2.c((v3.a0_2) this.primary, (SyncController) this.secondary, (kotlinx.coroutines.CoroutineScope) this.tertiary, this.flag, (a1) this.extra, (b_2) this.content, (r_2) obj, i1.b_2.F(this.changed | 1));
                return unit;
            default:
                BrowserScreens.FeedScreen((p_2) this.primary, (NewsFeed) this.secondary, (BookmarksRep) this.tertiary, (kp.k_2) this.content, (a_2) this.extra, this.flag, (r_2) obj, i1.b_2.F(this.changed | 1));
                return unit;
        }
    }
}
