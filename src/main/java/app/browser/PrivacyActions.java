/*
 * Provides two browser actions, and the argument order of the constructor used decides which. Type
 * 0 turns fullscreen on and then records a ClickFullscreen event through the view model's
 * tracking. Type 1 turns on incognito mode in the view model's tab manager, then opens and selects
 * a new tab at a fixed URL in the browser state's tab manager.
 */
package app.browser;

import analytics.AnalyticsTracker;
import app.actions2.TabManager;
import app.browser.ui2.ClickFullscreen;
import app.main.ZeusAppViewModel;
import kp.a_2;
import app.ui9.Unit;

public final class PrivacyActions implements a_2 {
    public final int type;
    public final BrowserState $this_with;
    public final ZeusAppViewModel $context;

    public PrivacyActions(BrowserState browserState, ZeusAppViewModel mainViewModel) {
        this.type = 0;
        this.$this_with = browserState;
        this.$context = mainViewModel;
    }

    public PrivacyActions(ZeusAppViewModel mainViewModel, BrowserState browserState) {
        this.type = 1;
        this.$context = mainViewModel;
        this.$this_with = browserState;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.$this_with.fullscreen.setValue(Boolean.TRUE);
                AnalyticsTracker.trackEvent(this.$context.getAppTracking(), ClickFullscreen.event);
                break;
            default: {
                this.$context.getTabsManager().setIncognitoMode(true);
                TabManager tabManager = this.$this_with.getTabsManager();
                tabManager.selectTab(tabManager.createTab(null, "https://duckduckgo.com/").getTabId());
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
