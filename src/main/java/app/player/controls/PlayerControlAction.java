/*
 * Binds one of two BottomPlayerController calls to a no-argument callback: action 0 calls
 * hidePanel, and any other value calls launchPanelJob. Both return uo.e0_2.a.
 */
package app.player.controls;

public final class PlayerControlAction implements kp.a_2 {
    public final int action;
    public final BottomPlayerController controller;

    public PlayerControlAction(BottomPlayerController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                this.controller.hidePanel();
                return uo.e0_2.a;
            }
            // Every value other than 0 lands here, negatives included.
            default: {
                this.controller.launchPanelJob();
                return uo.e0_2.a;
            }
        }
    }
}
