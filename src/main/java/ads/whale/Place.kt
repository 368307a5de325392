package ads.whale

/**
 * Where the whale ad shows: on the home screen or in the browser. The page, the lifecycle scripts
 * and the analytics events name a place by its lower-case name.
 */
enum class Place {
    Home,
    Browser;

    /** The name the ad page knows the place by (window.setCurrentPlace). */
    val key: String get() = name.lowercase()

    /** The place's id in the attach/detach scripts. */
    fun id(): String = key

    /** The place's value in the whale player events. */
    fun trackingName(): String = key
}
