/*
 * An f9.x_2 result whose state prints as IN_PROGRESS for 0 and SUCCESS for any other value, e.g. 1
 * or 2.
 */
package app.util;

public final class StateResult extends f9.x_2  {
    public final int state;


    public StateResult(int type) {
        super();
        this.state = type;
    }

    public final String toString() {
        switch (this.state) {
            case 0:
                return "IN_PROGRESS";
            default:
                return "SUCCESS";
        }
    }
}
