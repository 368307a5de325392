/*
 * Wraps LowMemoryParams as an app_trim_memory browser event, with params from toMap at
 * construction. Equality and hash rely on the data class's field values.
 */
package analytics

import app.browser.BrowserEvent

class OnTrimMemoryEvent(val data: LowMemoryParams) :
    BrowserEvent("app_trim_memory", 4, data.toMap()) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnTrimMemoryEvent) return false
        return data == other.data
    }

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "OnTrimMemory(data=$data)"
}
