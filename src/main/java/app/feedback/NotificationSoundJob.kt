/*
 * When run is called from a coroutine, kind picks one of three jobs: kind 0 hands a SuspendTask
 * for the notification.wav asset to fs.c0_2.O with ms.d_2.f, kind 1 deletes the tunnel directory
 * through the shared TunnelServer, and any other kind does the same as kind 0 but with
 * incognito_on.mp3.
 */
package app.feedback

import android.content.Context
import com.common.components.vpn.TunnelServer

class NotificationSoundJob(
    val context: Context,
    val kind: Int
) {
    suspend fun run() {
        val context = this.context
        when (kind) {
            0 -> {
                fs.c0_2.O(
                    ms.d_2.f,
                    app.measurement.SuspendTask(context, "audio/notification.wav", null, 19)
                )
            }

            1 -> {
                val server: TunnelServer = app.country.TunnelServerFactory.getInstance()
                server.deleteTunnelDir(context)
            }

            else -> {
                fs.c0_2.O(
                    ms.d_2.f,
                    app.measurement.SuspendTask(context, "audio/incognito_on.mp3", null, 19)
                )
            }
        }
    }
}
