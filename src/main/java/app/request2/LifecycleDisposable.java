/*
 * Ties a Job to a lifecycle: start passes this object to the lifecycle's a and dispose passes it
 * to f, undoing the step start took. Of the observer callbacks only u acts, calling b(null) on the
 * Job; the other five are empty.
 */
package app.request2;

import androidx.lifecycle.f_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.x_2;

import core.ResultHolder;

import kotlinx.coroutines.Job;

public final class LifecycleDisposable implements RequestJob, f_2 {
    public final x_2 lifecycle;
    public final Job deferred;

    public LifecycleDisposable(x_2 lifecycle, Job deferred) {
        this.lifecycle = lifecycle;
        this.deferred = deferred;
    }

    /**
     * Does nothing; the Job is touched only from the u callback.
     */
    @Override
    public final void cancel() {
        // No-op
    }

    @Override
    public final void dispose() {
        lifecycle.f(this);
    }

    @Override
    public final void start() {
        lifecycle.a(this);
    }

    @Override
    public final void u(LifecycleOwner owner) {
        deferred.b(null);
    }

    @Override
    public final void b(final LifecycleOwner owner) {

    }

    @Override
    public final void h(final LifecycleOwner owner) {

    }

    @Override
    public final void k(final LifecycleOwner owner) {

    }

    @Override
    public final void r(final LifecycleOwner owner) {

    }

    @Override
    public final void v(final LifecycleOwner owner) {

    }

    /**
     * A COROUTINE_SUSPENDED result is passed back so the caller suspends; any other result is
     * replaced by uo.e0_2.a.
     */
    @Override
    public final Object awaitResult(ResultHolder continuation) {
        Object result = android.support.v4.media.session.b_2.j(lifecycle, continuation);
        if (result == zo.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return uo.e0_2.a;
    }
}
