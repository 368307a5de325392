/*
 * Zero-argument callback that runs one of many view model actions, chosen by the action number
 * fixed at construction. Most actions refresh or set a preference group, send an analytics event,
 * open the premium purchase flow with a source string, or change UI state, and then return
 * Unit.INSTANCE. Actions 0 and 25 instead return the current remote server host. Several others
 * build a small helper object around the same view model and return whatever its invoke returns.
 * Each call repeats its work, and nothing is cached between calls.
 */
package app.ui.search;

import analytics.AnalyticsTracker;
import analytics.ClickBuyProSettingsEvent;
import app.browser.MenuItemsLambda;
import app.ui9.Unit;
import app.database.VideoListQuery;
import kp.a_2;
import app.home.ClickBuyPremiumEvent;
import app.home.ClickIncognitoOffEvent;
import app.main.ActivityHolder;
import app.main.CursorSpeedSupplier;
import app.main.HomePromptClose;
import app.main.HomePromptCondition;
import app.main.WhitelistSupplier;
import app.main.ZeusAppViewModel;
import prefs.AppPrefs;
import app.relay.RemoteServerHost;
import com.common.components.serverapi.HomeVideo;
import com.common.videofinder.VideoInfo;
import java.util.ArrayList;

public final class HomeActionsLambda implements a_2 {

    /**
     * Selects the branch in invoke; 0 through 27 each have their own case.
     */
    public final int action;

    public final ZeusAppViewModel viewModel;

    public HomeActionsLambda(ZeusAppViewModel zeusAppViewModel, int i) {
        this.action = i;
        this.viewModel = zeusAppViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                // Reads the current value of the remote server state. The cast throws
                // ClassCastException if that value is not a RemoteServerHost, and a null value is
                // returned as null.
                return (RemoteServerHost) this.viewModel.getRemoteServerState().getValue();
            case 1:
                this.viewModel.getRawAppPrefs().introPrefs.refresh();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.getRawAppPrefs().tabPrefs.refresh();
                return Unit.INSTANCE;
            case 3:
                ZeusAppViewModel zeusAppViewModel = this.viewModel;
                // Refreshes the VPN preferences first, then calls recreate on the activity of
                // every holder in the list.
                zeusAppViewModel.getRawAppPrefs().vpnPrefs.refresh();
                for (ActivityHolder holder : (ArrayList<ActivityHolder>) zeusAppViewModel.getActivityHolders()) {
                    holder.activity.recreate();
                }
                return Unit.INSTANCE;
            case 4:
                this.viewModel.getRawAppPrefs().lockPrefs.refresh();
                return Unit.INSTANCE;
            case 5:
                ZeusAppViewModel zeusAppViewModel2 = this.viewModel;
                // Each purchase branch passes its own source string to openBuyPremium:
                // settings_buy_pro here, home_buy_premium_button for action 26, and vpn_dialog for
                // action 27. Action 27 is the only one of the three that sends no analytics event.
                AnalyticsTracker.trackEvent(zeusAppViewModel2.getAppTracking(), ClickBuyProSettingsEvent.INSTANCE);
                zeusAppViewModel2.openBuyPremium("settings_buy_pro");
                return Unit.INSTANCE;
            case 6:
                // Actions 6 and 8 do the same thing: both refresh the menu preferences.
                this.viewModel.getRawAppPrefs().menuPrefs.refresh();
                return Unit.INSTANCE;
            case 7:
                this.viewModel.getRawAppPrefs().browserPrefs.refresh();
                return Unit.INSTANCE;
            case 8:
                this.viewModel.getRawAppPrefs().menuPrefs.refresh();
                return Unit.INSTANCE;
            // Kinds 9 to 11 (the browser screen's) are now app.browser.BrowserViewModelActions.
            case 9:
            case 10:
            case 11:
                // A new helper is built on every call, receiving the same view model. For actions
                // 9 to 14 it also receives the action number itself.
                return new app.browser.BrowserViewModelActions(this.viewModel, this.action).invoke();
            // Kinds 12 to 14 are now app.ui.search.LibraryVideoLists, kind 15 VpnBuyPremiumAction.
            case 12:
            case 13:
            case 14:
                return new LibraryVideoLists(this.viewModel, this.action).invoke();
            case 15:
                return new VpnBuyPremiumAction(this.viewModel).invoke();
            case 16:
                this.viewModel.getCustomAdsLoader().loadHomeBanner();
                return Unit.INSTANCE;
            // Kinds 17 to 19 moved to their own classes in app.main (the view model builds them).
            case 17:
                return new WhitelistSupplier(this.viewModel).invoke();
            case 18:
                return new CursorSpeedSupplier(this.viewModel).invoke();
            case 19:
                return new HomePromptCondition(this.viewModel).invoke();
            case 20:
                this.viewModel.getScreenParams().setValue(null);
                return Unit.INSTANCE;
            case 21:
                return new app.home.HomeVideoAction(this.viewModel).invoke();
            case 22:
                // Actions 22 and 23 switch off the auto-lock and resume preferences by setting
                // them to false.
                this.viewModel.getRawAppPrefs().autoLockPrefs.set(false);
                return Unit.INSTANCE;
            case 23:
                this.viewModel.getRawAppPrefs().resumePrefs.set(false);
                return Unit.INSTANCE;
            case 24:
                return new HomePromptClose(this.viewModel).invoke();
            case 25:
                return (RemoteServerHost) this.viewModel.getRemoteServerState().getValue();
            case 26:
                ZeusAppViewModel zeusAppViewModel5 = this.viewModel;
                AnalyticsTracker.trackEvent(zeusAppViewModel5.getAppTracking(), ClickBuyPremiumEvent.event);
                zeusAppViewModel5.openBuyPremium("home_buy_premium_button");
                return Unit.INSTANCE;
            case 27:
                this.viewModel.openBuyPremium("vpn_dialog");
                return Unit.INSTANCE;
            // Handles every action number not listed above. Tracking is sent before incognito
            // mode is turned off.
            default:
                ZeusAppViewModel zeusAppViewModel6 = this.viewModel;
                AnalyticsTracker.trackEvent(zeusAppViewModel6.getAppTracking(), ClickIncognitoOffEvent.event);
                zeusAppViewModel6.getTabsManager().setIncognitoMode(false);
                return Unit.INSTANCE;
        }
    }
}
