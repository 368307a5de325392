// Hand-on for kotlin.coroutines.intrinsics.CoroutineSingletons under R8's name zo.a_2: holds the real
// COROUTINE_SUSPENDED marker.
package zo;

public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private a_2() {
    }
}
