/*
 * A two-argument callback that captures eleven values when built and, on each invoke, passes them
 * all to o1_2.b along with the first argument cast to r_2, then returns uo.e0_2.a.
 */
package calreren;

import com.google.android.gms.internal.play_billing.o1_2;

import app.billing.BillingManager;

import app.webscreen.Tab;

import app.remote.CursorKind;

import i1.b_2;
import i1.r_2;

import kp.k_2;
import kp.n_2;

import remotecontrol.HitTestType;

import v1.p_2;

public final class BillingScreenContent implements n_2 {
    public final BillingManager host;
    public final String url;
    public final k_2 loader;
    public final p_2 sessionStore;
    public final CursorKind browserOptions;
    public final boolean webAnalytics;
    public final long webJavascript;
    public final HitTestType webPopups;
    public final Tab webStorage;
    /**
     * Not forwarded as is: invoke passes changed | 1 through b_2.F, so 4 becomes 5 before F while
     * 5 stays 5.
     */
    public final int changed;
    public final int defaults;

    public BillingScreenContent(BillingManager host, String url, k_2 loader, p_2 sessionStore, CursorKind browserOptions, boolean webAnalytics, long webJavascript, HitTestType webPopups, Tab webStorage, int changed, int defaults) {
        this.host = host;
        this.url = url;
        this.loader = loader;
        this.sessionStore = sessionStore;
        this.browserOptions = browserOptions;
        this.webAnalytics = webAnalytics;
        this.webJavascript = webJavascript;
        this.webPopups = webPopups;
        this.webStorage = webStorage;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The second argument is ignored, and a first argument that is not an r_2 throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        o1_2.b((BillingManager)this.host, (String)this.url, (k_2)this.loader, (p_2)this.sessionStore, (CursorKind)this.browserOptions, (boolean)this.webAnalytics, (long)this.webJavascript, (HitTestType)this.webPopups, (Tab)this.webStorage, (r_2)o, (int)b_2.F(this.changed | 0x1), (int)this.defaults);
        return uo.e0_2.a;
    }
}
