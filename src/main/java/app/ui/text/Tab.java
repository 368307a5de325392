/*
 * Deferred lookup that returns the source fill's value at offset when invoked; the source must be
 * a ShaderFill, or the cast throws.
 */
package app.ui.text;

import kp.a_2;

import graphics.Fill;
import graphics.ShaderFill;

public final class Tab implements a_2 {
    public final long offset;
    public final Fill source;

    public Tab(Fill source, long offset) {
        this.source = source;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        return ((ShaderFill) this.source).valueAt(this.offset);
    }
}
