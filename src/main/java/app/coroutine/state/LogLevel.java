/*
 * Continuation frame for PlayerCommand.fetchPair, whose position and length fields carry values
 * across the suspension. On resume it stores the result, flags label's sign bit and re-enters
 * fetchPair.
 */
package app.coroutine.state;

import coroutines.impl.ContinuationFrame;

public final class LogLevel extends ContinuationFrame {
    public final PlayerCommand owner;
    public Object result;
    public int label;
    public long position;
    public long length;

    public LogLevel(PlayerCommand playerCommand, ContinuationFrame completion) {
        super(completion);
        this.owner = playerCommand;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPair(0L, 0L, this);
    }
}
