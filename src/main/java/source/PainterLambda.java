/*
 * Replays one of two composables. Selector 0 calls g0_2.a with modifier, size, value and a color.
 * Selector 1 calls ControllerOverlay.overlay with modifier, a CursorState and size. model holds
 * the color or the CursorState to match. The first constructor does not store its changed
 * argument, so that branch always passes a fixed 1. In the second constructor, value serves as the
 * changed word.
 */
package source;

import app.common.CursorState;
import app.overlay.ControllerOverlay;

import c2.u_2;

import i1.r_2;

import kp.n_2;

import app.ui9.Unit;
import uo.g0_2;

import v1.p_2;

public final class PainterLambda implements n_2 {
    // Picks which composable body this lambda runs.
    public final int selector;
    public final p_2 modifier;
    public final float size;
    /**
     * Selector 0 passes this as an ordinary argument. Selector 1 uses it only as the changed word,
     * with bit 0 set; for example, 6 becomes 7.
     */
    public final int value;
    public final Object model;
    public final int defaults;

    public PainterLambda(p_2 modifier, float size, int value, u_2 color, int changed, int defaults) {
        this.selector = 0;
        this.modifier = modifier;
        this.size = size;
        this.value = value;
        this.model = color;
        this.defaults = defaults;
    }

    public PainterLambda(p_2 modifier, CursorState cursorState, float size, int value, int defaults) {
        this.selector = 1;
        this.modifier = modifier;
        this.model = cursorState;
        this.size = size;
        this.value = value;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (this.selector) {
            case 0:
                {
                    u_2 color = (u_2) this.model;
                    r_2 composer = (r_2) $composer;
                    int flags = i1.b_2.F(1);
                    g0_2.a(this.modifier, this.size, this.value, color, composer, flags, this.defaults);
                    break;
                }
            default:
                {
                    CursorState cursorState = (CursorState) this.model;
                    r_2 composer = (r_2) $composer;
                    int flags = i1.b_2.F(this.value | 1);
                    ControllerOverlay.overlay(this.modifier, cursorState, this.size, composer, flags, this.defaults);
                    break;
                }
        }
        return Unit.a;
    }
}
