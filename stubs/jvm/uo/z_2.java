// Hand-on for kotlin.ULong under R8's name uo.z_2: a is hashCode-impl (the hash of the packed value).
package uo;

public final class z_2 {
    private z_2() {
    }

    public static int a(long value) {
        return Long.hashCode(value);
    }
}
