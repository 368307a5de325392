package app.main

/**
 * The app's build component as the service graph reads it. This build ships with Firebase on:
 * App.onCreate initializes it unconditionally.
 */
object AppComponent {
    @JvmField
    val config = Config(firebaseEnabled = true)

    @JvmStatic
    fun get(): AppComponent = this

    class Config(@JvmField val firebaseEnabled: Boolean)
}
