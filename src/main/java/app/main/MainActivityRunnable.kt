package app.main

/**
 * kind 0 is the Back long press: once the long-press timeout passes while Back is held, Back
 * fires and the release that follows only resets the key state. kind 1 shows the system bars
 * (posted on a portrait device that is not a television).
 */
class MainActivityRunnable(val activity: MainActivity2, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                activity.longPressFired = true
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> MainActivity2.showSystemUi(activity)
        }
    }
}
