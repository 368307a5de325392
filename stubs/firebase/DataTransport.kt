// Stand-in for the transport transformer type of Google's data transport (com.google.android.datatransport).
package com.google.android.datatransport

fun interface Transformer<T, U> {
    fun apply(value: T): U
}
