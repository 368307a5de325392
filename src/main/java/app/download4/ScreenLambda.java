/*
 * Replays one of several composables from three stored slots. invoke switches on selector, casts
 * model, target and callback to the types that branch expects, and calls showOptionSelector,
 * panel, details, entryRow, itemCard or pageContent with the composer it is given. The a1
 * constructor fixes selector at 2 and the Entry constructor fixes it at 4; the other two
 * constructors take it as an argument. The flags arguments are not stored, and every branch except
 * 2 passes a fixed constant through i1.b_2.F instead. Branch 2 reads two boolean states and
 * provides a color around the wrapped content.
 */
package app.download4;

import app.ui.e0_2;
import app.ui.h0_2;

import app.browser.MiscUtils;
import app.browser.PageCallback;

import content.ContentWrapper;

import details.DetailsKt;
import details.DetailsState;

import entries.EntryKt;

import entry.Entry;

import i1.a1;
import i1.c0_2;
import i1.p2_2;

import item.Item;

import items.ItemKt;

import kp.a_2;
import kp.k_2;
import kp.n_2;

import page.Page;

import pages.PageKt;

import panel.PanelKt;

import state.PanelState;

import app.ui9.Function;
import app.ui9.Unit;

public final class ScreenLambda implements n_2 {
    // Picks which composable body this lambda runs.
    public final int selector;
    /**
     * Each branch casts this slot for itself, so the constructor used must agree with the
     * selector. For example, the a1 constructor sets selector 2, and that branch casts model back
     * to a1.
     */
    public final Object model;
    public final Object target;
    public final Object callback;

    public ScreenLambda(a1 firstState, a1 secondState, n_2 content) {
        selector = 2;
        model = firstState;
        this.target = secondState;
        this.callback = content;
    }

    /**
     * Stores model, target and callback in their own slots and drops the flags argument.
     */
    public ScreenLambda(Object model, Object target, Function callback, int flags, int selector) {
        this.selector = selector;
        this.model = model;
        this.target = target;
        this.callback = callback;
    }

    /**
     * Fixes selector 4. That branch reads the action from target and the callback from callback,
     * which is the reverse of how the slot names suggest.
     */
    public ScreenLambda(Entry entry, k_2 callback, a_2 action, int flags) {
        selector = 4;
        model = entry;
        this.callback = callback;
        this.target = action;
    }

    /**
     * Fills the same slots as the model-first constructor, but takes the modifier first and stores
     * it in target.
     */
    public ScreenLambda(v1.p_2 modifier, Object model, Object callback, int flags, int selector) {
        this.selector = selector;
        this.target = modifier;
        this.model = model;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (selector) {
            case 0:
                {
                    HlsMasterOption option = (HlsMasterOption) model;
                    v1.p_2 modifier = (v1.p_2) this.target;
                    k_2 onChange = (k_2) this.callback;
                    i1.r_2 composer = (i1.r_2) o;
                    DownloadUiKt.showOptionSelector(option, modifier, onChange, composer, i1.b_2.F(433));
                    break;
                }
            case 1:
                {
                    v1.p_2 modifier = (v1.p_2) this.target;
                    PanelState panelState = (PanelState) model;
                    k_2 onChange = (k_2) this.callback;
                    i1.r_2 composer = (i1.r_2) o;
                    PanelKt.panel(modifier, panelState, onChange, composer, i1.b_2.F(7));
                    break;
                }
            case 2:
                {
                    p2_2 firstState = (a1) model;
                    p2_2 secondState = (a1) this.target;
                    n_2 content = (n_2) this.callback;
                    i1.r_2 composer = (i1.r_2) o;
                    // Only this branch reads the second invoke argument; every other branch
                    // ignores it.
                    int changed = (Integer) o1;
                    // The second argument passed to S is false only when changed & 3 equals 2. For
                    // example, changed 6 gives 6 & 3 = 2. When S returns false, the else branch
                    // runs.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        c0_2 local = h0_2.a;
                        long color;
                        // The fixed color c2.u_2.b is chosen only when the first state is true and
                        // the second is false. Every other pair of values takes the color looked
                        // up with e0_2.a.
                        if ((Boolean) firstState.getValue() && !(Boolean) secondState.getValue()) {
                            composer.b0(1438886149);
                            composer.p(false);
                            color = c2.u_2.b;
                        } else {
                            composer.b0(1438889257);
                            color = ((aa.c0_2) composer.j(e0_2.a)).k();
                            composer.p(false);
                        }
                        // Provides the chosen color under h0_2.a, and passes the captured content
                        // wrapped in a ContentWrapper built under the key -1072485408.
                        i1.b_2.a(MiscUtils.provideValue(color, local),
                                q1.c_2.e(-1072485408, new ContentWrapper(content, 4, (byte) 0), composer), composer, 56);
                    } else {
                        composer.V();
                    }
                    // Returns here instead of breaking; the result is the same Unit.a that the
                    // other branches return.
                    return Unit.a;
                }
            case 3:
                {
                    v1.p_2 modifier = (v1.p_2) this.target;
                    DetailsState detailsState = (DetailsState) model;
                    k_2 onChange = (k_2) this.callback;
                    i1.r_2 composer = (i1.r_2) o;
                    DetailsKt.details(modifier, detailsState, onChange, composer, i1.b_2.F(391));
                    break;
                }
            case 4:
                {
                    Entry entry = (Entry) model;
                    k_2 onChange = (k_2) this.callback;
                    a_2 action = (a_2) this.target;
                    i1.r_2 composer = (i1.r_2) o;
                    EntryKt.entryRow(entry, onChange, action, composer, i1.b_2.F(1));
                    break;
                }
            case 5:
                {
                    Item item = (Item) model;
                    a_2 action = (a_2) this.target;
                    q1.b_2 content = (q1.b_2) this.callback;
                    i1.r_2 composer = (i1.r_2) o;
                    ItemKt.itemCard(item, action, content, composer, i1.b_2.F(393));
                    break;
                }
            // Any selector above 5 or below 0 renders a Page here.
            default:
                {
                    v1.p_2 modifier = (v1.p_2) this.target;
                    Page page = (Page) model;
                    PageCallback pageCallback = (PageCallback) this.callback;
                    i1.r_2 composer = (i1.r_2) o;
                    PageKt.pageContent(modifier, page, pageCallback, composer, i1.b_2.F(71));
                    break;
                }
        }
        return Unit.a;
    }
}
