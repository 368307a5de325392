/*
 * Static wrappers over android.os.Trace async sections and its enabled check.
 */
package app.tracing;

import android.os.Trace;

public abstract class AsyncTrace {

    /**
     * endAsync must be given the same name and cookie as the matching beginAsync.
     */
    public static void beginAsync(int traceCookie, String name) {
        Trace.beginAsyncSection(name, traceCookie);
    }

    public static void endAsync(int traceCookie, String name) {
        Trace.endAsyncSection(name, traceCookie);
    }

    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }
}
