/*
 * Pairs a focus requester with an autofocus flag and a mutable requested flag, and compares
 * instances by the values of all three.
 */
package app.core2

import a2.v_2

class FocusRequesterState(
    val focusRequester: v_2,
    val autofocus: Boolean
) {

    var requested: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusRequesterState) return false
        return focusRequester == other.focusRequester && requested == other.requested && autofocus == other.autofocus
    }

    override fun hashCode(): Int {
        var result = focusRequester.hashCode()
        // Booleans hash to 1231 or 1237, as java.lang.Boolean does, combined with the usual 31
        // multiplier.
        result = 31 * result + if (requested) 1231 else 1237
        result = 31 * result + if (autofocus) 1231 else 1237
        return result
    }

    override fun toString(): String =
        "FocusRequesterState(focusRequester=$focusRequester, requested=$requested, autofocus=$autofocus)"
}
