package app.flow

import app.config.RemoteConfigKey
import app.config.RemoteConfigRepository
import com.common.components.billing.proversion.ProVersionOptionsConfig

/** Suspend task without arguments; [kind] selects what is run on [source]. */
class ConfigLoader(
    val source: Any?,
    val kind: Int
) : suspend () -> Any? {
    /** The form Java callers use, with the completion the lambda was built with. */
    constructor(source: Any?, completion: kotlin.coroutines.Continuation<Any?>?, kind: Int) : this(source, kind)

    override suspend fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val call = source as SuspendedCall
                call.invoke()
            }
            else -> {
                val repository = source as RemoteConfigRepository
                // Fetch and activate runs before the options string is read and parsed.
                repository.fetchAndActivate()
                RemoteConfigKey.PREMIUM_OFFER_VIDEO_PLAYER
                val optionsJson = repository.firebaseConfig.getString("pro_version_config")
                val config: ProVersionOptionsConfig =
                    repository.mutex.fromJson(ProVersionOptionsConfig::class.java, optionsJson) as ProVersionOptionsConfig
                config
            }
        }
    }
}
