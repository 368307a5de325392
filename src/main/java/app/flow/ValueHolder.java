/*
 * Base of NoValue and ValueState; each instance carries the int kind given at construction.
 */
package app.flow;

public abstract class ValueHolder {

    public final int kind;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
