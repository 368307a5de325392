package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.config.RemoteConfigRepository
import com.common.components.firebase.AppUpdateConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.delay

/**
 * Shows the prompt only when the config is active and versionLowerThan is strictly greater than
 * this build. With versionLowerThan 120, build 118 is prompted and build 120 is not.
 */
internal class UpdateCheckCoroutine(
    private val config: RemoteConfigRepository,
    private val currentVersionCode: Long,
    private val context: Context,
    private val visibleState: MutableState<AppUpdateConfig?>,
    private val updateState: MutableState<Boolean>
) {

    // Reads the remote update config and, if this build is older than required, shows the prompt after a short delay.
    suspend fun run() {
        config.fetchAndActivate()
        // Any failure while reading or parsing is reported and treated as "no update", so a bad
        // remote value never shows the dialog.
        val fetchedConfig = try {
            val jsonString = config.firebaseConfig.getString("app_update_config")
            // (The first commit reads it through config.instance.getObject, which the tree lacks.)
            com.google.gson.Gson().fromJson(jsonString, AppUpdateConfig::class.java)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
        if (fetchedConfig != null && fetchedConfig.active && fetchedConfig.versionLowerThan > currentVersionCode) {
            delay(1000L)
            visibleState.value = fetchedConfig
            updateState.value = true
        }
    }
}
