/*
 * Calls one WhaleAdHelper method chosen by the action code fixed at construction. 0 calls
 * cleanupClosedPlayer, 1 calls showPlayer, and any other value, negatives included, calls
 * hidePlayer.
 */
package app.home;

import ads.whale.WhaleAdHelper;
import kp.a_2;
import uo.e0_2;

public final class ActionLambda implements a_2 {
    public final int action;
    public final WhaleAdHelper viewModel;

    public ActionLambda(WhaleAdHelper whaleAdHelper, int action) {
        this.action = action;
        this.viewModel = whaleAdHelper;
    }

    @Override
    public final Object invoke() {
        // Each invoke makes exactly one call on the stored helper.
        switch (this.action) {
            case 0:
                this.viewModel.cleanupClosedPlayer();
                break;
            case 1:
                this.viewModel.showPlayer();
                break;
            default:
                this.viewModel.hidePlayer();
                break;
        }
        return e0_2.a;
    }
}
