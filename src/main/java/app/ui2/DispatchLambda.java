/*
 * Stores up to three captured objects plus an int and, on invoke with a composer and an Integer,
 * forwards them to one of 25 composable calls picked by kind. Each branch casts first, second and
 * third to the types its target expects, so the constructor used must put values of those types in
 * the matching slots, or invoke throws ClassCastException. Most branches pass
 * i1.b_2.F(changedFlags | 1) as the last argument, while several pass a fixed F value plus
 * changedFlags separately. Only kind 4 passes arg2 on. Every other branch unboxes it and drops the
 * value.
 */
package app.ui2;

import app.ui7.AppScreens;

import java.util.List;

// Composable lambdas capturing up to three values, selected by kind
public final class DispatchLambda implements kp.n_2 {
    /**
     * Values 0 to 23 have their own branch, and anything else, including negatives, falls to the
     * CursorMenu default.
     */
    public final int kind;
    /**
     * Some branches use this as a plain argument instead of OR-ing it into the F value. Kind 3
     * passes it first to FolderList, kind 10 passes it to k0.z_2.e, and kinds 1, 9 and 22 pass it
     * last.
     */
    public final int changedFlags;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The slots are filled in argument order, and the int marked ignored is dropped.
     */
    public DispatchLambda(Object first, Object second, Object third, int ignored, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    public DispatchLambda(int changedFlags, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * The slots are swapped here: the second parameter lands in third and the kp.a_2 parameter in
     * second. This suits branches that read a kp.a_2 from second, such as kinds 0, 8, 12, 20 and
     * 21.
     */
    public DispatchLambda(Object first, Object third, kp.a_2 second, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 15, whose branch calls third's c method with first and second.
     */
    public DispatchLambda(q1.b_2 third, Object first, Object second, int changedFlags) {
        this.kind = 15;
        this.third = third;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 6, read back as modifier, arrangement and content for g0.d_2.c.
     */
    public DispatchLambda(v1.p_2 first, g0.k0_2 second, q1.b_2 third, int changedFlags) {
        this.kind = 6;
        g0.c_2 alignment = g0.i_2.a;
        g0.c_2 alignment2 = g0.i_2.a;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 10. Only first is typed, because the branch passes second and third to k0.z_2.e
     * without casts.
     */
    public DispatchLambda(k0.u_2 first, Object second, int changedFlags, Object third, int ignored) {
        this.kind = 10;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 19, read back as modifier, i1.r1 and content for v0.e_2.c.
     */
    public DispatchLambda(v1.p_2 first, i1.r1 second, q1.b_2 third, int changedFlags) {
        this.kind = 19;
        q1.b_2 defaultContent = t0.j_2.a;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 3, whose branch passes changedFlags as FolderList's first argument ahead of the
     * list, callback and item function.
     */
    public DispatchLambda(int changedFlags, List first, kp.a_2 second, kp.k_2 third, int ignored) {
        this.kind = 3;
        this.changedFlags = changedFlags;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The fields are copied to locals once, and each branch casts only the ones it needs.
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        kotlin.Unit unit = uo.e0_2.a;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    // In this and every other branch except 4, arg2 is cast and unboxed only to be
                    // dropped. A null throws NullPointerException, and a non-Integer throws
                    // ClassCastException.
                    java.io.File file = (java.io.File) first;
                    kp.a_2 callback = (kp.a_2) second;
                    q1.b_2 body = (q1.b_2) third;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    // OR-ing with 1 forces the lowest bit on before F: changedFlags 0 becomes 1,
                    // and 6 becomes 7.
                    UpdateDialogs.FilePreviewDialog(file, callback, body, composer, i1.b_2.F(this.changedFlags | 1));
                    return unit;
                }
            case 1:
                {
                    v1.p_2 mod = (v1.p_2) first;
                    b0.c_2 render = (b0.c_2) second;
                    kp.k_2 render1 = (kp.k_2) third;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    // F gets a fixed 1, and changedFlags follows as a separate trailing argument,
                    // the same pattern as kinds 9 and 22.
                    b0.i_2.b(mod, render, render1, composer, i1.b_2.F(1), this.changedFlags);
                    return unit;
                }
            case 2:
                {
                    b0.c_2 render = (b0.c_2) first;
                    v1.p_2 mod = (v1.p_2) second;
                    q1.b_2 asrender = (q1.b_2) third;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    b0.i_2.a(render, mod, asrender, composer, i1.b_2.F(this.changedFlags | 1));
                    return unit;
                }
            case 3:
                {
                    java.util.List viewlist = (java.util.List) first;
                    kp.a_2 where = (kp.a_2) second;
                    kp.k_2 item = (kp.k_2) third;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    // A fixed 3457 goes through F, because changedFlags is already used as
                    // FolderList's leading argument.
                    int changed = i1.b_2.F(3457);
                    app.ui.dialogs.BookmarkDialogs.FolderList(this.changedFlags, viewlist, where, item, composer, changed);
                    return unit;
                }
            case 4:
                // Builds a fresh CursorOverlayRestarter from the same four values on every call
                // and returns its invoke result directly, rather than the Unit local.
                return new app.browser.CursorOverlayRestarter(this.changedFlags, first, second, third).invoke(arg1, arg2);
            case 5:
                {
                    f1.p4_2 item = (f1.p4_2) first;
                    v1.p_2 mod = (v1.p_2) second;
                    q1.b_2 content = (q1.b_2) third;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    f1.x2.e(item, mod, content, composer, i1.b_2.F(this.changedFlags | 1));
                    return unit;
                }
            case 6:
                {
                    v1.p_2 mod = (v1.p_2) first;
                    g0.c_2 alignment = g0.i_2.a;
                    g0.c_2 alignment2 = g0.i_2.a;
                    g0.k0_2 arrangement = (g0.k0_2) second;
                    q1.b_2 content = (q1.b_2) third;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    g0.d_2.c(mod, arrangement, content, composer, i1.b_2.F(this.changedFlags | 1));
                    return unit;
                }
            case 7:
                {
                    f1.d6_2 sync = (f1.d6_2) first;
                    i1.a1 condition = (i1.a1) second;
                    q1.b_2 content = (q1.b_2) third;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    g1.g0_2.d(sync, condition, content, composer, i1.b_2.F(this.changedFlags | 1));
                    return unit;
                }
            case 8:
                {
                    app.exoplayer.OutstreamVideoAdHelper typealias = (app.exoplayer.OutstreamVideoAdHelper) first;
                    kp.a_2 render = (kp.a_2) second;
                    v1.p_2 mod = (v1.p_2) third;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    // The argument order differs here: the F value and composer come before the ad
                    // helper, callback and modifier.
                    app.exoplayer.OutstreamVideoKt.OutstreamAdBanner(i1.b_2.F(this.changedFlags | 1), composer, typealias, render, mod);
                    return unit;
                }
            case 9:
                {
                    String tag = (String) first;
                    kp.a_2 menu = (kp.a_2) second;
                    kp.n_2 content = (kp.n_2) third;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    AppScreens.SectionHeader(tag, menu, content, composer, i1.b_2.F(1), this.changedFlags);
                    return unit;
                }
            case 10:
                {
                    k0.u_2 owner = (k0.u_2) first;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    int changed = i1.b_2.F(1);
                    // second and third are passed as plain Objects, so first is the only type
                    // checked in this branch.
                    k0.z_2.e(owner, this.second, this.changedFlags, this.third, composer, changed);
                    return unit;
                }
            case 11:
                {
                    k0.r0_2 inner = (k0.r0_2) first;
                    q1.b_2 body = (q1.b_2) third;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    // Calls a method on the captured object itself, handing it second uncast and
                    // third as content.
                    inner.a(second, body, composer, i1.b_2.F(this.changedFlags | 1));
                    return unit;
                }
            case 12:
                {
                    com.common.components.ads.custom.CustomAd ad = (com.common.components.ads.custom.CustomAd) first;
                    v1.p_2 mod = (v1.p_2) third;
                    kp.a_2 render = (kp.a_2) second;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    app.ads.compose.AdComposables.animateAd(ad, mod, render, composer, i1.b_2.F(this.changedFlags | 1));
                    return unit;
                }
            case 13:
                {
                    o0.o1_2 inner = (o0.o1_2) first;
                    Object[] targets = (Object[]) second;
                    kp.k_2 block = (kp.k_2) third;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    // The captured object receives the Object[] from second and the kp.k_2 from
                    // third, so the constructor must have stored an array in second.
                    inner.b(targets, block, composer, i1.b_2.F(this.changedFlags | 1));
                    return unit;
                }
            case 14:
                {
                    v1.p_2 modifier = (v1.p_2) first;
                    app.webview2.WebViewPagerController controller = (app.webview2.WebViewPagerController) second;
                    app.webview2.EventsHandler eventsHandler = (app.webview2.EventsHandler) third;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    app.webpager.WebViewPagerHost.WebViewPager(modifier, controller, eventsHandler, composer, i1.b_2.F(this.changedFlags | 1));
                    return unit;
                }
            case 15:
                {
                    q1.b_2 content = (q1.b_2) third;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    // Unlike the other branches, the | 1 is applied after F rather than inside it:
                    // changedFlags 4 gives F(4) | 1, not F(5).
                    content.c(first, second, composer, i1.b_2.F(this.changedFlags) | 1);
                    return unit;
                }
            case 16:
                {
                    androidx.lifecycle.LifecycleOwner sessionLifecycleOwner = (androidx.lifecycle.LifecycleOwner) first;
                    r5.c_2 lifecycleAdapter = (r5.c_2) second;
                    kp.k_2 sessionBinding = (kp.k_2) third;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    android.support.v4.media.session.b_2.d(sessionLifecycleOwner, lifecycleAdapter, sessionBinding, composer, i1.b_2.F(this.changedFlags | 1));
                    return unit;
                }
            case 17:
                {
                    s1.c_2 viewModel = (s1.c_2) first;
                    q1.b_2 content = (q1.b_2) third;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    // As in kind 11, a method on the captured object does the work, with second
                    // passed uncast.
                    viewModel.a(second, content, composer, i1.b_2.F(this.changedFlags | 1));
                    return unit;
                }
            case 18:
                {
                    r0.g_2 closeOperation = (r0.g_2) first;
                    v0.f_2 sourceOfIntent = (v0.f_2) third;
                    kp.a_2 onBack = (kp.a_2) second;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    t0.l.c(closeOperation, sourceOfIntent, onBack, composer, i1.b_2.F(this.changedFlags | 1));
                    return unit;
                }
            case 19:
                {
                    v1.p_2 modifier = (v1.p_2) first;
                    i1.r1 snapshot = (i1.r1) second;
                    q1.b_2 contentProvider = (q1.b_2) third;
                    q1.b_2 baseModifier = t0.j_2.a;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    v0.e_2.c(modifier, snapshot, contentProvider, composer, i1.b_2.F(this.changedFlags | 1));
                    return unit;
                }
            case 20:
                {
                    com.google.android.gms.ads.nativead.NativeAd ad = (com.google.android.gms.ads.nativead.NativeAd) first;
                    v1.p_2 modifier = (v1.p_2) third;
                    kp.a_2 callback = (kp.a_2) second;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    app.nativeads.NativeAdComposables.NativeAdContent(ad, modifier, callback, composer, i1.b_2.F(this.changedFlags | 1));
                    return unit;
                }
            case 21:
                {
                    v1.p_2 modifier = (v1.p_2) first;
                    String label = (String) third;
                    kp.a_2 callback = (kp.a_2) second;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    app.widgets.TextWidgets.LabelButton(modifier, label, callback, composer, i1.b_2.F(this.changedFlags | 1));
                    return unit;
                }
            case 22:
                {
                    v1.p_2 modifier = (v1.p_2) first;
                    i2.f_2 icon = (i2.f_2) second;
                    String label = (String) third;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    app.widgets.TextWidgets.IconLabel(modifier, icon, label, composer, i1.b_2.F(1), this.changedFlags);
                    return unit;
                }
            case 23:
                {
                    z0.j_2 layout = (z0.j_2) first;
                    v1.d_2 alignment = (v1.d_2) second;
                    q1.b_2 content = (q1.b_2) third;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    app.textlayout.TextLayoutDrawer.Draw(layout, alignment, content, composer, i1.b_2.F(this.changedFlags | 1));
                    return unit;
                }
            // This branch is reached for kind 24 and above or below 0, so first must then hold a
            // CursorController.
            default:
                {
                    app.loading.progress.CursorController cursor = (app.loading.progress.CursorController) first;
                    kp.a_2 callback = (kp.a_2) second;
                    kp.k_2 action = (kp.k_2) third;
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    app.cursor.CursorMenus.CursorMenu(cursor, callback, action, composer, i1.b_2.F(this.changedFlags | 1));
                    return unit;
                }
        }
    }
}
