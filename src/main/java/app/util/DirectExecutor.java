/*
 * A BaseExecutor adding no members; INSTANCE is the shared instance.
 */
package app.util;

public final class DirectExecutor extends BaseExecutor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();
}
