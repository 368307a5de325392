/*
 * Stateless ConstraintState meaning constraints are satisfied, used through the single INSTANCE.
 */
package constraints;

public final class ConstraintsMet extends ConstraintState {
   public static final ConstraintsMet INSTANCE = new ConstraintsMet();
}
