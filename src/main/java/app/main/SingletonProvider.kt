/*
 * Builds or fetches one of several unrelated values, chosen by kind, each time it is invoked. Some
 * kinds build a fresh object (a main-thread handler, an HTTP client, a state holder, a
 * repository). Others act or compute instead: one cancels a pending file chooser and one reports
 * used storage. Kinds 27 and 28 create their process-wide instance lazily on first use.
 */
package app.main

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.config.RemoteConfigRepository
import app.core2.DeviceStorageStats
import app.relay.EventBridge
import app.actions2.FileChooserState
import downloads.DownloadsRepository
import androidx.lifecycle.f0_2
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Each call builds the value selected by kind. Only kinds 27 and 28 return a shared instance. Any
 * other kind falls to the else branch and builds a DownloadsRepository. The library lambdas R8
 * merged in here (Compose and lifecycle locals, Ktor, Room and serializer factories) are the
 * libraries' own again.
 */
class SingletonProvider(@JvmField val kind: Int) : () -> Any? {

    /**
     * Double-checked creation: the second null check inside the lock keeps two racing threads from
     * each creating a RemoteConfigRepository.
     */
    private fun firebaseConfig(): Any {
        if (RemoteConfigRepository.instance == null) {
            synchronized(RemoteConfigRepository::class.java) {
                if (RemoteConfigRepository.instance == null) {
                    RemoteConfigRepository.instance = RemoteConfigRepository()
                }
            }
        }
        val config = RemoteConfigRepository.instance
        return config!!
    }

    override fun invoke(): Any? {
        return when (kind) {
            4 -> Handler(Looper.getMainLooper())
            8 -> {
                val callback = FileChooserState.callback
                // A null answer reports the pending file choice as cancelled; clearing the
                // callback afterwards keeps it from being answered twice.
                callback?.onReceiveValue(null)
                FileChooserState.callback = null
                FileChooserState.visible.value = false
                Unit
            }
            9 -> {
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.MINUTES
                builder.writeTimeout(1L, unit)
                builder.readTimeout(2L, unit)
                builder.connectTimeout(1L, unit)
                builder.build()
            }
            // Gives used storage as a fraction from 0 to 1, for example 200 total and 50 available
            // gives 150 / 200 * 100 / 100 = 0.75.
            10 -> (DeviceStorageStats.totalBytes - DeviceStorageStats.availableBytes).toFloat() / DeviceStorageStats.totalBytes * 100.0f / 100.0f
            // Every invoke of this kind throws, so a caller without this value provided fails at
            // once.
            15 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            20 -> mutableStateOf(true)
            27 -> {
                if (EventBridge.instance == null) {
                    synchronized(EventBridge::class.java) {
                        if (EventBridge.instance == null) {
                            EventBridge.instance = EventBridge()
                        }
                    }
                }
                val bridge = EventBridge.instance
                bridge!!
            }
            28 -> firebaseConfig()
            else -> {
                val repository = DownloadsRepository()
                f0_2(emptyList<Any>())
                repository
            }
        }
    }
}
