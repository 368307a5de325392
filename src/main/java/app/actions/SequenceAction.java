/*
 * Chains two callbacks so that first completes before second starts, whatever value kind holds.
 * Both results are discarded and e0_2.a is returned.
 */
package app.actions;

import uo.e0_2;

// Runs two callbacks one after the other.
public final class SequenceAction implements kp.a_2 {
    /**
     * A null first or second is accepted at construction but throws NullPointerException when
     * invoke runs.
     */
    public final kp.a_2 first;
    public final kp.a_2 second;
    public final int kind;

    public SequenceAction(kp.a_2 first, kp.a_2 second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // If first throws, second never runs and the exception reaches the caller.
                first.invoke();
                second.invoke();
                return e0_2.a;
            case 1:
                first.invoke();
                second.invoke();
                return e0_2.a;
            case 2:
                first.invoke();
                second.invoke();
                return e0_2.a;
            case 3:
                first.invoke();
                second.invoke();
                return e0_2.a;
            case 4:
                first.invoke();
                second.invoke();
                return e0_2.a;
            case 5:
                first.invoke();
                second.invoke();
                return e0_2.a;
            case 6:
                first.invoke();
                second.invoke();
                return e0_2.a;
            // Kinds outside 0 to 6 land here and do the same as the listed cases.
            default:
                first.invoke();
                second.invoke();
                return e0_2.a;
        }
    }
}
