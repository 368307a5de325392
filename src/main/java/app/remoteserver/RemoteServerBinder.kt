package app.remoteserver

import android.os.Binder
import com.common.services.RemoteServerService
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The remote server service's binder, bound in the app's own process: it hands the activity the
 * service ([serviceRef]) without keeping it alive.
 */
class RemoteServerBinder(service: RemoteServerService) : Binder() {
    val serviceRef = WeakReference(service)
    /** Parties following the service while bound; the service clears them when it is destroyed. */
    val listeners = CopyOnWriteArrayList<Any>()
}
