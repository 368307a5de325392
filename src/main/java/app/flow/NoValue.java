/*
 * ValueHolder with no payload; EMPTY is a shared instance of kind -1.
 */
package app.flow;

public final class NoValue extends ValueHolder {
    public static final NoValue EMPTY = new NoValue(-1);

    public NoValue(int kind) {
        super(kind);
    }
}
