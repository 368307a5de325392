/*
 * Holds a two-argument function; a non-FunctionReferenceImpl argument throws ClassCastException
 * here.
 */
package app.functions

import kotlin.jvm.internal.FunctionReferenceImpl

abstract class FunctionHolder(reference: (Any?, Any?) -> Any?) {
    val function: FunctionReferenceImpl = reference as FunctionReferenceImpl
}
