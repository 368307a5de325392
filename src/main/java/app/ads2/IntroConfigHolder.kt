package app.ads2

import com.common.components.serverapi.IntroConfig
import errors.InvalidStateException

/**
 * Holds the intro config (the web screens' URLs) once fetched; one instance for the app.
 * (The intro-config role of the merged app.ads2.ServiceAdapter, moved into its own class.)
 */
class IntroConfigHolder {
    @JvmField
    var value: Any? = null

    /**
     * Ordinals 0 to 3 are supported, and any other ordinal throws. A missing config or URL yields
     * an empty string.
     */
    fun getScreenUrl(screenType: ScreenType): String {
        val introConfig = this.value as IntroConfig?
        val buyScreenUrl = introConfig?.buyScreenUrl ?: ""

        return when (screenType.ordinal) {
            0 -> introConfig?.introScreenUrl ?: ""
            1 -> buyScreenUrl
            2 -> introConfig?.debugScreenUrl ?: ""
            3 -> introConfig?.localDebugScreenUrl ?: ""
            else -> throw InvalidStateException(0)
        }
    }

    /**
     * Fetches only while no config is held. A null result keeps value null, so the next call
     * fetches again.
     */
    suspend fun fetchIntroConfig(bridge: BrowserApiClient): Unit {
        val existingConfig = this.value as IntroConfig?
        if (existingConfig == null) {
            val config = bridge.fetchIntroConfig() as IntroConfig?
            this.value = config
        }
        return Unit
    }

    companion object {
        @JvmField
        var instance: IntroConfigHolder? = null
    }
}
