/*
 * Runs onShown or onHidden depending on the current Boolean in visible. The constructor used sets
 * kind, which decides whether the controller is refocused after the callback or the panel state is
 * logged before it.
 */
package app.player.controls;

import app.core.Logger2;

public final class PanelClickHandler implements kp.a_2 {
    public final kp.a_2 onShown;
    public final kp.a_2 onHidden;
    public final BottomPlayerController controller;
    public final i1.p2_2 visible;
    public final int kind; // selects the branch taken in invoke()

    /**
     * The two constructors differ only in argument order; putting state first gives kind 0.
     */
    public PanelClickHandler(i1.a1 state, kp.a_2 onShown, kp.a_2 onHidden, BottomPlayerController controller) {
        this.kind = 0;
        this.visible = state;
        this.onShown = onShown;
        this.onHidden = onHidden;
        this.controller = controller;
    }

    /**
     * Putting the controller first gives kind 1; the same four values are stored.
     */
    public PanelClickHandler(BottomPlayerController controller, i1.a1 state, kp.a_2 onShown, kp.a_2 onHidden) {
        this.kind = 1;
        this.controller = controller;
        this.visible = state;
        this.onShown = onShown;
        this.onHidden = onHidden;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                if (((Boolean) this.visible.getValue()).booleanValue()) {
                    this.onShown.invoke();
                } else {
                    this.onHidden.invoke();
                }
                // Runs only after the chosen callback has returned.
                BottomPlayerController.refocus(this.controller);
                return uo.e0_2.a;
            }
            default: {
                BottomPlayerController controller = this.controller;
                // Logs controller.panelStateView before the callback runs, so the message shows
                // the value from before this click is handled.
                Logger2.d("PlayerControls", "PlayerBottomPanel: onClick: " + controller.panelStateView.getValue(), null);
                if (((Boolean) this.visible.getValue()).booleanValue()) {
                    this.onShown.invoke();
                } else {
                    this.onHidden.invoke();
                }
                return uo.e0_2.a;
            }
        }
    }
}
