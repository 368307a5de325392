/*
 * Collects the browser menu's no-argument actions, each a single read or write on the owning
 * BrowserState picked by type. Most types set a state value, navigate history to a Destination or
 * stop the current tab, and then return Unit. Types 10, 11 and 21 instead return the current value
 * read from state.
 */
package app.browser;

import app.actions2.TabManager;
import app.download3.DownloadRequest;
import app.navigation.Destination;
import app.webview2.WebTab;
import androidx.compose.runtime.MutableState;
import kp.a_2;
import app.ui9.Unit;

public final class BrowserMenuActions implements a_2 {
    public final int type;
    public final BrowserState owner;

    public BrowserMenuActions(BrowserState browserState, int i) {
        this.type = i;
        this.owner = browserState;
    }

    @Override
    public final Object invoke() {
        // Several types share an effect: 15 and 16 clear alertState, 18 and 19 clear
        // downloadState, and 7, 24, 25 and any unlisted type stop the current tab.
        switch (this.type) {
            case 0: {
                TabManager tabManager = this.owner.getTabsManager();
                // Creates a tab with null arguments and selects it through the id the new tab
                // reports.
                tabManager.selectTab(tabManager.createTab(null, null).getTabId());
                return Unit.INSTANCE;
            }
            case 1:
                // Types 1 and 14 set incognito to true and false, and types 12 and 22 do the same
                // for historyEnabled.
                this.owner.incognito.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.owner.history.navigate(Destination.Bookmarks);
                return Unit.INSTANCE;
            case 3:
                this.owner.history.navigate(Destination.More);
                return Unit.INSTANCE;
            case 4:
                this.owner.history.navigate(Destination.AdBlocker);
                return Unit.INSTANCE;
            case 5:
                this.owner.history.navigate(Destination.VideosFound);
                return Unit.INSTANCE;
            case 6:
                this.owner.history.navigate(Destination.RssFeeds);
                return Unit.INSTANCE;
            case 7:
                this.owner.stopCurrentTab();
                return Unit.INSTANCE;
            case 8:
                this.owner.promptVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.owner.getShowFeedbackDialog().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10: {
                // Returns the browser's fullscreen mode.
                Boolean value = this.owner.fullscreen.getValue();
                return value;
            }
            case 11:
                // Returns the current tab value itself rather than Unit, and that value can be
                // null.
                return this.owner.getCurrentTab().getValue();
            case 12:
                this.owner.historyEnabled.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                this.owner.history.navigate(Destination.Downloads);
                return Unit.INSTANCE;
            case 14:
                this.owner.incognito.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.owner.alertState.setValue(null);
                return Unit.INSTANCE;
            case 16:
                this.owner.alertState.setValue(null);
                return Unit.INSTANCE;
            case 17: {
                BrowserState browserState = this.owner;
                MutableState<DownloadRequest> composeState = browserState.dialogState;
                // The request is read before the state is cleared, so the cancel handler still
                // receives it.
                DownloadRequest downloadRequest = composeState.getValue();
                if (downloadRequest != null) {
                    WebTab webTab = browserState.getCurrentTab().getValue();
                    // Without a current tab nothing happens and the download dialog stays set.
                    // With a tab, the dialog is cleared first and then the tab is sent a
                    // cancelDownload event carrying the request.
                    if (webTab != null) {
                        composeState.setValue(null);
                        webTab.dispatchEvent("cancelDownload", (kotlin.jvm.functions.Function1) new DownloadActionHandler(downloadRequest, 1));
                    }
                }
                return Unit.INSTANCE;
            }
            case 18:
                this.owner.downloadState.setValue(null);
                return Unit.INSTANCE;
            case 19:
                this.owner.downloadState.setValue(null);
                return Unit.INSTANCE;
            case 20:
                this.owner.getShowFeedbackDialog().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21: {
                // Returns the tab manager's incognito flag, a Boolean, instead of Unit.
                Boolean value = this.owner.getTabsManager().getIncognitoEnabled().getValue();
                return value;
            }
            case 22:
                this.owner.historyEnabled.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                this.owner.title.setValue(null);
                return Unit.INSTANCE;
            case 24:
                this.owner.stopCurrentTab();
                return Unit.INSTANCE;
            case 25:
                this.owner.stopCurrentTab();
                return Unit.INSTANCE;
            default:
                this.owner.stopCurrentTab();
                return Unit.INSTANCE;
        }
    }
}
