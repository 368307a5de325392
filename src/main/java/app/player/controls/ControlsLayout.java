/*
 * Stores every argument of PlaybackComponents.SeekSlider except its last two, so the same call can
 * be made again later through invoke. The stored fields are passed through unchanged and in
 * constructor order.
 */
package app.player.controls;

public final class ControlsLayout implements kp.n_2 {
    public final float width;
    public final e0.k_2 colors;
    public final f1.t3_2 shape;
    public final kp.n_2 onLeft;
    public final kp.n_2 onRight;
    public final kp.k_2 onTop;
    public final kp.k_2 onBottom;
    public final kp.a_2 onStart;
    public final kp.a_2 onEnd;
    public final v1.p_2 modifier;
    public final kp.k_2 onCenter;
    public final int flags;

    public ControlsLayout(v1.p_2 modifier, float width, e0.k_2 colors, f1.t3_2 shape, kp.n_2 onLeft, kp.n_2 onRight,
                   kp.k_2 onTop, kp.k_2 onBottom, kp.a_2 onStart, kp.a_2 onEnd,
                   kp.k_2 onCenter, int flags) {
        this.modifier = modifier;
        this.width = width;
        this.colors = colors;
        this.shape = shape;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.onTop = onTop;
        this.onBottom = onBottom;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onCenter = onCenter;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        // The first argument must be an i1.r_2 and becomes SeekSlider's second-to-last argument;
        // the next line casts the second argument only to check that it is an Integer, so any
        // other type throws ClassCastException.
        i1.r_2 composer = (i1.r_2) left;
        ((Integer) right).getClass();
        // Bit 0 is forced on before i1.b_2.F is applied: flags 6 becomes 7, and flags 7 stays 7.
        int modifiedFlags = i1.b_2.F(this.flags | 1);
        PlaybackComponents.SeekSlider(
                this.modifier, this.width, this.colors, this.shape,
                this.onLeft, this.onRight, this.onTop, this.onBottom,
                this.onStart, this.onEnd, this.onCenter,
                composer, modifiedFlags);
        return uo.e0_2.a;
    }
}
