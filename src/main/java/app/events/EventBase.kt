package app.events

/**
 * An event whose parameters follow the numbered version [paramVersion] of its key's schema. It
 * happens when it is tracked: a click's event is one shared object, made once.
 */
abstract class EventBase(key: String, val paramVersion: Int, params: Map<String, Any?>?) :
    AnalyticsEvent(key, params, 0L) {
    override val timestamp: Long get() = System.currentTimeMillis()
}
