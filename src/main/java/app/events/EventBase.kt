package app.events

/** An event whose parameters follow the numbered version [paramVersion] of its key's schema. */
abstract class EventBase(key: String, val paramVersion: Int, params: Map<String, Any?>?) :
    AnalyticsEvent(key, params, System.currentTimeMillis())
