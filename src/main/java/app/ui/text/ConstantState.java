/*
 * DelegatedState that always reports the boolean fixed at construction, boxed as a Boolean.
 */
package app.ui.text;

import runtime.DelegatedState;

public final class ConstantState implements DelegatedState {
    public final boolean value;

    public ConstantState(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
