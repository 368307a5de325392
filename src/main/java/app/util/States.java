/*
 * Shared constants: a States instance and the two StateResult values, SUCCESS with state 1 and
 * IN_PROGRESS with 0.
 */
package app.util;

public final class States {

    public static final States INSTANCE = new States();
    public static final StateResult SUCCESS = new StateResult(1);
    public static final StateResult IN_PROGRESS = new StateResult(0);
}
