/*
 * ValueHolder carrying a value and a count alongside its kind.
 */
package app.flow;

public final class ValueState extends ValueHolder {
    public final Object value;
    public final int count;

    public ValueState(Object value, int count, int kind) {
        super(kind);
        this.value = value;
        this.count = count;
    }
}
