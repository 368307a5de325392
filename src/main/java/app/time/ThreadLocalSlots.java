/*
 * Exposes baseIndex 0; class initialization also creates four ThreadLocal objects held only in a
 * local array.
 */
package app.time;

public abstract class ThreadLocalSlots {
    public static final int baseIndex;

    static {
        baseIndex = 0;
        ThreadLocal[] slots = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            slots[i] = new ThreadLocal();
        }
    }
}
