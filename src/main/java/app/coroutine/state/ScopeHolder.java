/*
 * Continuation frame for PlayerCommand.fetchAsync, whose timestamp field carries a value across
 * the suspension. On resume it stores the result, flags label's sign bit and re-enters fetchAsync.
 */
package app.coroutine.state;

import coroutines.impl.ContinuationFrame;

public final class ScopeHolder extends ContinuationFrame {
    public final PlayerCommand owner;
    public Object result;
    public int label;
    public long timestamp;

    public ScopeHolder(PlayerCommand playerCommand, ContinuationFrame completion) {
        super(completion);
        this.owner = playerCommand;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAsync(0L, this);
    }
}
