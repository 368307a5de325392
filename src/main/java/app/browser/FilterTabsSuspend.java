/*
 * Pairs a tab list with an incognito flag, or filters the list against that flag, as a suspend
 * step. invoke builds a fresh instance of the same type, stores the list and flag on it and runs
 * invokeSuspend at once with Unit. The fields of the instance that receives invoke are never read.
 */
package app.browser;

import java.util.ArrayList;
import java.util.List;

import ap.i_2;
import app.webview2.WebTab;
import kp.o_2;
import kotlin.Pair;
import kotlin.ResultKt;
import app.ui9.Unit;
import kotlin.coroutines.Continuation;

/* Type 0 pairs the tab list with the flag; type 1 keeps the tabs whose incognito state matches the flag. */
public final class FilterTabsSuspend extends i_2 implements o_2 {
    public List tabs;
    public boolean isPrivate;
    public final int type;

    public FilterTabsSuspend(int arity, int type, Continuation continuation) {
        super(arity, continuation);
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        // Because the flag is unboxed here, a null flag throws before any work is done.
        boolean booleanValue = (Boolean) obj2;
        Continuation continuation = (Continuation) obj3;
        switch (this.type) {
            case 0: {
                FilterTabsSuspend filterTabsSuspend = new FilterTabsSuspend(3, 0, continuation);
                filterTabsSuspend.tabs = list;
                filterTabsSuspend.isPrivate = booleanValue;
                return filterTabsSuspend.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                FilterTabsSuspend filterTabsSuspend = new FilterTabsSuspend(3, 1, continuation);
                filterTabsSuspend.tabs = list;
                filterTabsSuspend.isPrivate = booleanValue;
                return filterTabsSuspend.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.type) {
            case 0: {
                List list = this.tabs;
                boolean z = this.isPrivate;
                ResultKt.throwOnFailure(obj);
                // Type 0 returns the inputs unchanged as a Pair, with the flag boxed.
                return new Pair(list, Boolean.valueOf(z));
            }
            default: {
                Iterable list = this.tabs;
                boolean z = this.isPrivate;
                ResultKt.throwOnFailure(obj);
                // The result is a new list in input order: tabs A (incognito) and B (not) with the
                // flag true give [A], and an empty input gives an empty list.
                ArrayList result = new ArrayList();
                for (Object tab : list) {
                    if (((WebTab) tab).getState().getConfig().getIncognito() == z) {
                        result.add(tab);
                    }
                }
                return result;
            }
        }
    }
}
