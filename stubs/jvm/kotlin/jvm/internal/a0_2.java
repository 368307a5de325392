// Stand-in for kotlin.jvm.internal.Ref.IntRef under R8's name a0_2 (the real class is final): the
// boxed int a lambda captures and changes, its element named f.
package kotlin.jvm.internal;

public final class a0_2 implements java.io.Serializable {
    public int f;

    @Override
    public String toString() {
        return String.valueOf(f);
    }
}
