// Stand-in under R8's merged name com.google.android.gms.internal.ads.ep_2: navigation's
// NavArgument.Builder as its builder (o8.i_2) holds it: the type (c), nullability (a) and whether
// a default is set (b), none set until the caller sets them.
package com.google.android.gms.internal.ads

class ep_2 {
    @JvmField var a: Boolean = false
    @JvmField var b: Boolean = false
    @JvmField var c: Any? = null
}
