/*
 * Runs one job picked by the kind number given at construction and returns its result, or Unit for
 * jobs that only have side effects. Kinds 0–4 load or build resources: a keyboard install action,
 * a bundled script read as text, a WebUtils instance, a player controls script, and a toast
 * showing the tunnel directory size. Any other kind starts or restores the relay session.
 */
package app.browser

import android.content.Context
import android.widget.Toast

import app.callbacks.CoroutineTask
import app.core2.WebUtils
import app.country.TunnelServerProvider
import app.media.FileSizes
import app.relay.ServiceLocator
import kotlinx.coroutines.launch

class BackgroundTask(val context: Context, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return KeyboardInstallAction(context).invoke()
            1 -> {
                // use closes the asset stream even if reading throws.
                return context.assets.open("js/blur.js").bufferedReader().use { it.readText() }
            }
            2 -> return WebUtils.create(context)
            3 -> return app.player.PlayerControlsScript(context).invoke()
            4 -> {
                val server = TunnelServerProvider.getInstance()
                Toast.makeText(context, FileSizes.format(server.getTunnelDirSize(context)), Toast.LENGTH_SHORT).show()
                return Unit
            }
            else -> {
                // With a live session, CoroutineTask with code 13 is launched on the manager's
                // scope; without one, the locator is asked to restore the session from the
                // context.
                if (ServiceLocator.get().session != null) {
                    val manager = ServiceLocator.get()
                    manager.scope.launch(block = CoroutineTask(manager, null, 13))
                } else {
                    ServiceLocator.get().restoreSession(context)
                }
                return Unit
            }
        }
    }
};
