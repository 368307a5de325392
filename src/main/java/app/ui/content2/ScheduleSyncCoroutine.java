/*
 * Implements a two-argument coroutine body that holds one Boolean. create copies the flag and the
 * kind into a fresh instance for a new continuation, and invoke builds that copy and runs
 * invokeSuspend with e0_2.a. Kind 0 only passes the incoming result to uo.r_2.p and returns. Any
 * other kind then passes the flag to setEnabled on the settings from the app module. Neither body
 * ever returns COROUTINE_SUSPENDED.
 */
package app.ui.content2;

import app.main.AppModulesKt;

import com.mivodex.zeus.App;

import uo.e0_2;

public final class ScheduleSyncCoroutine extends ap.i_2 implements kp.n_2 {
    public final int $r8$classId;
    public final boolean $enabled;

    public ScheduleSyncCoroutine(boolean z, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.$r8$classId = i;
        this.$enabled = z;
    }

    @Override // ap.i_2
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.$r8$classId) {
            case 0:
                return new ScheduleSyncCoroutine(this.$enabled, continuation, 0);
            default:
                return new ScheduleSyncCoroutine(this.$enabled, continuation, 1);
        }
    }

    @Override // kp.n_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // The first argument is cast to CoroutineScope and the second to Continuation
                // before the run is created.
                return ((ScheduleSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(e0_2.a);
            default:
                return ((ScheduleSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(e0_2.a);
        }
    }

    @Override // ap.i_2
    public final Object invokeSuspend(Object obj) {
        int i = this.$r8$classId;
        kotlin.Unit unit = e0_2.a;
        switch (i) {
            case 0:
                Object coroutineSingletons = zo.a_2.COROUTINE_SUSPENDED;
                uo.r_2.p(obj);
                return unit;
            default:
                Object coroutineSingletons2 = zo.a_2.COROUTINE_SUSPENDED;
                uo.r_2.p(obj);
                App app = App.instance;
                AppModulesKt.getAppModule().getSettings().setEnabled(this.$enabled);
                return unit;
        }
    }
}
