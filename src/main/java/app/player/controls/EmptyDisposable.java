/*
 * Provides an i1.h0_2 whose dispose() does nothing, for callers that need one.
 */
package app.player.controls;

public final class EmptyDisposable implements i1.h0_2 {
    @Override
    public final void dispose() {
    }
}
