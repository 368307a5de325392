package app.browser;

import app.main.ZeusAppViewModel;
import app.ui9.Unit;
import kp.a_2;

/**
 * The browser screen's view-model callbacks: kinds 9, 10 and 11 of the R8-merged
 * app.ui.search.HomeActionsLambda, moved here (the hub hands these kinds on). 9 opens the purchase
 * screen from the fullscreen web player, 10 tells whether incognito mode is off, any other kind
 * gives the remote server's host.
 */
public final class BrowserViewModelActions implements a_2 {

    public final int action;

    public final ZeusAppViewModel viewModel;

    public BrowserViewModelActions(ZeusAppViewModel zeusAppViewModel, int i) {
        this.action = i;
        this.viewModel = zeusAppViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 9:
                this.viewModel.openBuyPremium("fullscreen_webview_player");
                return Unit.INSTANCE;
            case 10:
                // True while incognito mode is off (the opposite of the incognito flag).
                return Boolean.valueOf(!this.viewModel.getTabsManager().getIncognitoEnabled().getValue().booleanValue());
            default:
                return this.viewModel.getRemoteServerState().getValue();
        }
    }
}
