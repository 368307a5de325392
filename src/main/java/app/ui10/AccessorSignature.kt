/*
 * Pairs a getter with an optional setter and labels the pair with the getter's method signature.
 */
package app.ui10

import java.lang.reflect.Method

class AccessorSignature(val getter: Method, val setter: Method?) : SelectionUiHelper() {
    override val label: String
        get() = methodSignature(getter)
}
