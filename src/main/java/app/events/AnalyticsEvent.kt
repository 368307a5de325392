package app.events

/** A tracking event: its key, its parameters and when it happened (epoch milliseconds). */
open class AnalyticsEvent(val key: String, val params: Map<String, Any?>?, open val timestamp: Long)
