/*
 * Wraps an activity name and a lifecycle event string as an on_activity_lifecycle browser event
 * that sends both as params, and treats two instances as equal when both values match.
 */
package analytics

import app.browser.BrowserEvent

class ActivityLifeCycleEvent(
    val activity: String,
    val event: String,
) : BrowserEvent(
    "on_activity_lifecycle",
    4,
    mapOf(
        "activity" to activity,
        "event" to event,
    ),
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityLifeCycleEvent) return false
        if (activity != other.activity) return false
        if (event != other.event) return false
        return true
    }

    /**
     * Combines the hashes as activity * 31 + event, in the same field order as equals, so equal
     * pairs always hash alike.
     */
    override fun hashCode(): Int = activity.hashCode() * 31 + event.hashCode()

    override fun toString(): String = "ActivityLifeCycle(activity=$activity, event=$event)"
}
