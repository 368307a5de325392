/*
 * Ties a coroutine Job to a disposal callback, so running dispose() cancels the held Job.
 */
package app.actions;

import kotlinx.coroutines.Job;

import i1.h0_2;

/**
 * On dispose, cancels target (no cause); every kind takes the same path.
 */
public final class DisposeHandler implements h0_2 {
    public final int kind;
    public final Job target;

    public DisposeHandler(Job target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
         // Calling dispose again cancels a Job that is already cancelled, which kotlinx.coroutines
         // treats as a no-op.
         switch (this.kind) {
             case 0: target.cancel(null); return;
             case 1: target.cancel(null); return;
             case 2: target.cancel(null); return;
             case 3: target.cancel(null); return;
             case 4: target.cancel(null); return;
             case 5: target.cancel(null); return;
         }
        // Kinds outside 0 to 5, negatives included, reach this call, so the Job is cancelled
        // whatever kind holds.
        target.cancel(null);
    }
}
