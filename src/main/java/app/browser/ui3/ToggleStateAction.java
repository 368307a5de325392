/*
 * Click action on a mutable value. The (callback, value) constructor sets kind 0, which passes the
 * current value to the callback; the (value, callback) constructor sets kind 1, which flips a
 * Boolean value and then passes the new value.
 */
package app.browser.ui3;

import kotlin.Unit;

import kp.k_2;
import kp.a_2;

import runtime.MutableValue;

public final class ToggleStateAction implements a_2 {
    public final int kind;
    public final MutableValue state;
    public final k_2 callback;

    public ToggleStateAction(MutableValue mutableValue, k_2 callback2) {
        this.kind = 1;
        this.state = mutableValue;
        this.callback = callback2;
    }

    public ToggleStateAction(k_2 callback2, MutableValue mutableValue) {
        this.kind = 0;
        this.callback = callback2;
        this.state = mutableValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object value = this.state.getValue();
                this.callback.invoke(value);
                break;
            default:
                MutableValue mutableValue = this.state;
                // The value must hold a non-null Boolean or the cast or unboxing throws.
                mutableValue.setValue(!((Boolean) mutableValue.getValue()).booleanValue());
                // The value is read back after setValue, so true becomes false and false is what
                // the callback receives.
                Object value2 = mutableValue.getValue();
                this.callback.invoke(value2);
                break;
        }
        return Unit.INSTANCE;
    }
}
