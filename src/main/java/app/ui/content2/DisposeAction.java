/*
 * Implements a no-argument callback that calls dispose on the held Controller and returns e0_2.a;
 * both kinds run the same body, so $r8$classId does not change the result.
 */
package app.ui.content2;

import app.prefs.Controller;

import kp.a_2;

import uo.e0_2;

public final class DisposeAction implements a_2 {
    public final int $r8$classId;
    public final Controller $controller;

    public DisposeAction(Controller controller, int i) {
        this.$r8$classId = i;
        this.$controller = controller;
    }

    @Override // kp.a_2
    public final Object invoke() {
        kotlin.Unit unit = e0_2.a;
        switch (this.$r8$classId) {
            case 0:
                this.$controller.dispose();
                return unit;
            default:
                this.$controller.dispose();
                return unit;
        }
    }
}
