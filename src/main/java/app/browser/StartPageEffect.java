package app.browser;

import ap.i_2;
import app.webview2.WebTab;
import kotlinx.coroutines.CoroutineScope;
import i1.MutableState;
import kp.a_2;
import kp.n_2;
import kotlin.ResultKt;
import app.ui9.Unit;
import kotlin.coroutines.Continuation;

/**
 * The browser's start effect for its current tab: loads the start URL, else runs the one-time
 * first-run action, else shows the address bar's suggestions when asked to.
 * (Type 0 of the R8-merged app.browser.BrowserEventEffect, moved into its own class; the hub hands
 * type 0 on to it.)
 */
public final class StartPageEffect extends i_2 implements n_2 {
    public final a_2 $closeMenu;
    public final a_2 $closePopups;
    public final BrowserInitialConfig $playerController;
    public final MutableState $videoState;
    public final BrowserState $requestSeek;
    public final a_2 $isDesktopMode;
    public Object L$0;

    public StartPageEffect(a_2 function0, WebTab webTab, BrowserInitialConfig browserOptions, MutableState mutableState, a_2 function02, a_2 function03, BrowserState browserState, Continuation continuation) {
        super(2, continuation);
        this.$closeMenu = function0;
        this.L$0 = webTab;
        this.$playerController = browserOptions;
        this.$videoState = mutableState;
        this.$closePopups = function02;
        this.$isDesktopMode = function03;
        this.$requestSeek = browserState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The WebTab is already kept in L$0, so the incoming argument is dropped and must not
        // overwrite it.
        return new StartPageEffect(this.$closeMenu, (WebTab) this.L$0, this.$playerController, this.$videoState, this.$closePopups, this.$isDesktopMode, this.$requestSeek, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy. The result of invokeSuspend is discarded and Unit is
        // returned.
        StartPageEffect effect = (StartPageEffect) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.$videoState;
        ResultKt.throwOnFailure(obj);
        String url = (String) this.$closeMenu.invoke();
        // The order sets priority. A URL wins first, then the one-time first-run action, then
        // the suggestions when the third check returns true.
        if (url != null) {
            ((WebTab) this.L$0).loadUrl(url);
        } else if (this.$playerController.getOpenSearch() && !(Boolean) mutableState.getValue()) {
            // The flag is set before the action runs, so the action fires at most once while the
            // flag stays true.
            mutableState.setValue(Boolean.TRUE);
            this.$closePopups.invoke();
        } else if ((Boolean) this.$isDesktopMode.invoke()) {
            this.$requestSeek.historyEnabled.setValue(Boolean.TRUE);
        }
        return unit;
    }
}
