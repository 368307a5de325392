/*
 * Callback told the new ConstraintState of a WorkEntry whenever it is reported.
 */
package constraints;

import app.core3.WorkEntry;

public interface ConstraintsListener {
   void onStateChanged(WorkEntry work, ConstraintState state);
}
