// Hand-on for kotlin.LazyKt under R8's merged name uo.k_2: k is lazy(initializer), handed on to the
// real kotlin lazy through uo.t_2.
package uo;

public final class k_2 {
    private k_2() {
    }

    public static t_2 k(kotlin.jvm.functions.Function0<?> initializer) {
        return new t_2(initializer);
    }
}
