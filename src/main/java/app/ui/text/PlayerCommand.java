/*
 * Startup callback that records the outcome. Success sets the compose state to true and points the
 * holder at a constant true state; failure points it at TextLayoutUtil's shared false state.
 */
package app.ui.text;

import app.adapter.TaggedWrapper;

import runtime.ComposeState;

import startup.InitCallback;

public final class PlayerCommand extends InitCallback {
    public final ComposeState state;
    public final TaggedWrapper holder;

    public PlayerCommand(ComposeState composeState, TaggedWrapper taggedWrapper) {
        this.state = composeState;
        this.holder = taggedWrapper;
    }

    @Override
    public final void onFailed() {
        this.holder.target = TextLayoutUtil.hiddenState;
    }

    @Override
    public final void onInitialized() {
        this.state.setValue(Boolean.TRUE);
        this.holder.target = new ConstantState(true);
    }
}
