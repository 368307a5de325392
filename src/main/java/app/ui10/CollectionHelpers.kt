package app.ui10

import java.util.Collections

/**
 * Kotlin's list helpers as R8 merged them into the static holder ComponentUtils (listOf of one
 * element, of a vararg, of a nullable, mutableListOf, arrayListOf and the size-based
 * simplification), moved into their own holder; ComponentUtils hands them on. listOrEmpty is the
 * vararg listOf under the name its callers use (it stood there as listOfElements).
 */
object CollectionHelpers {

    @JvmStatic
    fun simplifyList(list: List<Any?>): List<Any?> {
        // Sizes 0 and 1 return immutable lists; any larger list is returned as the same
        // instance, not copied.
        return when (list.size) {
            0 -> emptyList()
            1 -> listOfSingle(list[0])
            else -> list
        }
    }

    @JvmStatic
    fun listOfSingle(o: Any?): List<Any?> = Collections.singletonList(o)

    @JvmStatic
    fun listOrEmpty(vararg elements: Any?): List<Any?> {
        if (elements.size > 0) {
            // asList is backed by the elements array rather than a copy, so writes to either
            // show in the other.
            return elements.asList()
        }
        return emptyList()
    }

    @JvmStatic
    fun mutableListOf(vararg elements: Any?): ArrayList<Any?> {
        // An empty vararg skips vo.k_2 and gives a new empty ArrayList.
        if (elements.size == 0) {
            return ArrayList()
        }
        return ArrayList<Any?>(vo.k_2(elements, true))
    }

    @JvmStatic
    fun listOfNullable(o: Any?): List<Any?> {
        // A null gives an empty list rather than a one-element list holding null.
        if (o == null) {
            return emptyList()
        }
        return listOfSingle(o)
    }

    @JvmStatic
    fun arrayListOf(vararg elements: Any?): ArrayList<Any?> {
        return if (elements.size == 0) {
            ArrayList()
        } else {
            ArrayList<Any?>(vo.k_2(elements, true))
        }
    }
}
