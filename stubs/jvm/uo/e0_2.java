// Hand-on for kotlin.Unit under R8's name uo.e0_2: a holds kotlin.Unit.INSTANCE.
package uo;

public final class e0_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private e0_2() {
    }
}
