package app.identity

import android.content.Context
import android.net.nsd.NsdManager
import app.core.Logger2
import app.nsd.NsdRegistrationListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Announces the remote server on the local network (NSD): [listener] records each service name the
 * system registered, and [tearDown] withdraws them.
 */
class AppSetIdHelper(context: Context) {
    val nsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
    val registeredServices: List<String> = CopyOnWriteArrayList()
    val listener = NsdRegistrationListener(this)

    fun tearDown() {
        if (registeredServices.isNotEmpty()) {
            Logger2.d("NsdHelper", "unregisterService: $registeredServices")
            nsdManager.unregisterService(listener)
            (registeredServices as MutableList<String>).clear()
        }
    }
}
