/*
 * Runs one check when started: if visible holds false, animation.h is called with threshold;
 * otherwise nothing happens.
 */
package app.player.controls;

public final class VisibilityCoroutine extends ap.i_2 implements kp.n_2 {
    public final i1.a1 visible;
    public final float threshold;
    public final i1.e1_2 animation;

    public VisibilityCoroutine(i1.a1 visible, float threshold, i1.e1_2 animation, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.visible = visible;
        this.threshold = threshold;
        this.animation = animation;
    }

    /**
     * The scope argument is not used; the new instance copies all three fields and takes the given
     * continuation.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        float threshold = this.threshold;
        i1.e1_2 animation = this.animation;
        return new VisibilityCoroutine(this.visible, threshold, animation, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        VisibilityCoroutine coroutine = (VisibilityCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = uo.e0_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = zo.a_2.COROUTINE_SUSPENDED;
        uo.r_2.p(result);
        if (!((Boolean) this.visible.getValue()).booleanValue()) {
            this.animation.h(this.threshold);
        }
        return uo.e0_2.a;
    }
}
