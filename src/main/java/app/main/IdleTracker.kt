package app.main

/** The time of the user's last touch, key or motion event, in epoch milliseconds. */
class IdleTracker {
    @Volatile
    var lastInteractionAt: Long = System.currentTimeMillis()
}
