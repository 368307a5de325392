// Hand-on for kotlin.Unit under the restorer's name app.ui9.Unit: INSTANCE, a and instance hold kotlin.Unit.INSTANCE.
package app.ui9;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit instance = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
