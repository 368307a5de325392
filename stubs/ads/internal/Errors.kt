// Stand-in for an exception class of the merged GMS internal code (R8 name
// com.google.android.gms.internal.ads.gm_2), which the app throws when billing cannot connect.
package com.google.android.gms.internal.ads

class gm_2(message: String) : Exception(message)

// Stand-in for the merged GMS internal exception base (R8 name s91) that the app's own download
// exceptions extend; the third constructor argument is R8's and carries nothing.
open class s91(message: String?, cause: Throwable?, flags: Int) : Exception(message, cause)
