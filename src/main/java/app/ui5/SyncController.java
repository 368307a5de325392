/*
 * Tracks whether a refresh is running through a k0_2 state seeded with false. Refreshes start by
 * wrapping a RefreshBlock, built around a SyncWaitTask for this controller, in a v1_2. That v1_2
 * is run through c0_2.o with the stored scope and the caller's priority.
 */
package app.ui5;

import app.data.s1_2;
import app.data.v1_2;
import app.data.x1_2;
import ap.i_2;
import app.flow.SyncWaitTask;
import fs.c0_2;
import fs.k_2;
import uo.e0_2;
import y.k0_2;
import zo.a_2;

public final class SyncController {
  public final x1_2 scope;

  public SyncController(x1_2 scope) {
    this.scope = scope;
    this.loadingState = new k0_2(Boolean.FALSE);
  }

  // Busy while either the current or the target state is set.
  public final boolean isBusy() {
    k0_2 state = this.loadingState;
    return (Boolean) state.i.getValue() || (Boolean) state.z.getValue();
  }

  public final k0_2 loadingState;

  public k_2 pendingJob;

  public final void clearFlag() {
    // Only z is reset here, so isBusy still reports true while i holds true.
    this.loadingState.z.setValue(Boolean.FALSE);
  }

  public final Object refreshAsync(s1_2 priority, i_2 continuation) {
    RefreshBlock block = new RefreshBlock(this, new SyncWaitTask(this, null), priority, null, 0);
    x1_2 mutex = this.scope;
    Object o = c0_2.o(new v1_2(priority, mutex, block, null), continuation);
    // Returns the suspension marker when c0_2.o suspended, and otherwise the Unit value.
    return o == a_2.COROUTINE_SUSPENDED ? o : e0_2.a;
  }
}
