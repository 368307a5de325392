/*
 * Wraps LowMemoryParams as an app_low_memory browser event, with params taken from toMap at
 * construction. Equality and hash follow the data class's values.
 */
package analytics

import app.browser.BrowserEvent

class OnLowMemoryEvent(val data: LowMemoryParams) :
    BrowserEvent("app_low_memory", 4, data.toMap()) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnLowMemoryEvent) return false
        return data == other.data
    }

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "OnLowMemory(data=$data)"
}
