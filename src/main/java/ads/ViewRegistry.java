/*
 * One static WeakHashMap shared process-wide; its keys are held weakly.
 */
package ads;

import java.util.WeakHashMap;

public abstract class ViewRegistry {
    public static final WeakHashMap registry = new WeakHashMap<>();
}
