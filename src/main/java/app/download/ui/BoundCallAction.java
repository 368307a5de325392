/*
 * Zero-argument callback that calls perform on the bound Controller and returns the Unit from
 * e0_2.a; kind picks a switch branch, and both branches make the same call.
 */
package app.download.ui;

import app.permissions.Controller;

import kp.a_2;

import uo.e0_2;

public final class BoundCallAction implements a_2 {
    public final Controller controller;
    public final int kind;

    public BoundCallAction(Controller controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = e0_2.a;
        int kind = this.kind;
        Controller controller = this.controller;
        switch (kind) {
            case 0:
                controller.perform();
                return unit;
            default:
                controller.perform();
                return unit;
        }
    }
}
