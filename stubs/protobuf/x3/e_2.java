// Stands in for R8's enum-unboxing helper (x3.e_2): an unboxed enum value is its ordinal + 1, and c() gives the
// ordinal back (t_2 hands protobuf's MethodToInvoke to the messages this way).
package x3;

public final class e_2 {
    private e_2() {
    }

    public static int c(int unboxed) {
        return unboxed - 1;
    }
}
