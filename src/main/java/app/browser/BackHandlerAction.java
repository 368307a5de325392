/*
 * Runs one of six back-handler actions on a BrowserState, chosen by the type given at
 * construction, and then calls the onComplete callback. Each branch either logs the fullscreen
 * value, calls closeTabsByMode, sets fullscreen to false, opens a new tab or sets the title to a
 * fixed key. Every branch returns Unit.
 */
package app.browser;

import app.actions2.TabManager;
import app.core.Logger2;
import app.core2.LogState;
import kp.a_2;
import app.ui9.Unit;

public final class BackHandlerAction implements a_2 {
    public final int type;
    public final BrowserState $this_BrowserBackHandler;
    public final a_2 $onComplete;

    public BackHandlerAction(BrowserState browserState, a_2 function0, int i) {
        this.type = i;
        this.$this_BrowserBackHandler = browserState;
        this.$onComplete = function0;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = Unit.INSTANCE;
        a_2 onComplete = this.$onComplete;
        BrowserState browserState = this.$this_BrowserBackHandler;
        // Types 0 to 4 call onComplete without a null check, so they need a non-null callback;
        // only the default branch skips it when it is null.
        switch (this.type) {
            case 0: {
                Object logState = LogState.INSTANCE;
                Logger2.debug("BrowserBackHandler", "BackHandler: " + browserState.fullscreen.getValue(), null);
                onComplete.invoke();
                return unit;
            }
            case 1:
                browserState.getTabsManager().closeTabsByMode(true);
                onComplete.invoke();
                return unit;
            case 2:
                browserState.fullscreen.setValue(Boolean.FALSE);
                onComplete.invoke();
                return unit;
            case 3: {
                TabManager tabManager = browserState.getTabsManager();
                // Creates a tab with both arguments null, then selects it by the id the new tab
                // reports.
                tabManager.selectTab(tabManager.createTab(null, null).getTabId());
                onComplete.invoke();
                return unit;
            }
            case 4:
                browserState.title.setValue("drawer_more");
                onComplete.invoke();
                return unit;
            default:
                browserState.title.setValue("privacy_protection");
                if (onComplete != null) {
                    onComplete.invoke();
                }
                return unit;
        }
    }
}
