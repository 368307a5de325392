// Stand-in for an exception class of the merged GMS internal code (R8 name
// com.google.android.gms.internal.ads.gm_2), which the app throws when billing cannot connect.
package com.google.android.gms.internal.ads

class gm_2(message: String) : Exception(message)
