/*
 * One ServiceConnection serves three bindings, choosing its behaviour from kind and casting target
 * to the matching owner. For kind 0 it marks the activity bound and publishes the service's server
 * into the view model's remoteServerState. For kind 1 it stores an override interface on the
 * billing connection and logs a success entry. Otherwise it gives the session binder a Messenger
 * and replays its queued items. onServiceDisconnected reverses each case by clearing the same
 * fields, and a target of the wrong type fails with a ClassCastException.
 */
package app.main

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Messenger
import android.util.Log
import app.billing3.BillingLogs
import app.billing3.BillingOverrideConnection
import app.core.Logger2
import app.remoteserver.RemoteServerBinder
import app.session.SessionBinder
import com.google.android.gms.internal.play_billing.f_2
import com.google.android.gms.internal.play_billing.h3_2
import com.google.android.gms.internal.play_billing.h_2
import com.google.android.gms.internal.play_billing.k3_2
import com.google.android.gms.internal.play_billing.u_2
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * ServiceConnection shared by the remote server, the billing override service
 * and the session lifecycle service.
 */
class ServiceLinker(
    // 0 = remote server, 1 = billing override, anything else = session lifecycle.
    private val kind: Int,
    private val target: Any,
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        when (kind) {
            0 -> {
                val activity = target as MainActivity2
                val remoteBinder = binder as RemoteServerBinder
                Logger2.d("ZeusActivity", "onServiceConnected:")
                activity.serviceBound = true
                val remoteServerState = activity.requireViewModel().remoteServerState
                // When serviceRef.get() returns null this throws, so remoteServerState is only
                // ever set to a non-null server here, though serviceBound has already become true.
                val service = remoteBinder.serviceRef.get()
                    ?: throw IllegalStateException("RemoteServerService is no longer available")
                val server = service.server
                remoteServerState.value = server
            }
            1 -> {
                u_2.g("BillingClientTesting", "Billing Override Service connected.")
                val connection = target as BillingOverrideConnection
                var overrideService: h_2? = null
                // A null binder leaves overrideService null, while connectionState still becomes
                // 2.
                if (binder != null) {
                    val local = binder.queryLocalInterface(
                        "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService"
                    )
                    // An object already of type h_2 is used directly; any other result, including
                    // null, passes the binder and the same descriptor to f_2 instead.
                    overrideService = if (local is h_2) {
                        local
                    } else {
                        f_2(
                            binder,
                            "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService",
                            2
                        )
                    }
                }
                connection.overrideService = overrideService
                connection.connectionState = 2
                val apiSuccess = BillingLogs.createApiSuccess(26, h3_2.BROADCAST_ACTION_UNSPECIFIED)
                // Throws NullPointerException with this message if createApiSuccess returned null,
                // before any logging is attempted.
                Objects.requireNonNull(apiSuccess, "ApiSuccess should not be null")
                val logger = connection.logger
                // Every Throwable from logging is caught and reported, so a logging failure never
                // escapes the connect callback.
                try {
                    logger.log(apiSuccess, logger.context as k3_2)
                } catch (th: Throwable) {
                    u_2.i("BillingLogger", "Unable to log.", th)
                }
            }
            else -> {
                val binder2 = target as SessionBinder
                val tempQueue = binder2.queue
                Log.d("SessionLifecycleClient", "Connected to SessionLifecycleService. Queue size ${tempQueue.size}")
                binder2.messenger = Messenger(binder)
                val arrayList = ArrayList<Any>()
                // Draining empties the shared queue in one step; the drained items are then sent
                // from a coroutine in binder2.context in the order they were drained.
                tempQueue.drainTo(arrayList)
                CoroutineScope(binder2.context).launch {
                    // Each item is passed on as its toString() text.
                    arrayList.forEach { binder2.notifySessionLifecycle(it.toString()) }
                }
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        when (kind) {
            0 -> {
                Logger2.d("ZeusActivity", "onServiceDisconnected :")
                val activity = target as MainActivity2
                activity.serviceBound = false
                // The published server is reset to null, so observers of remoteServerState see no
                // server while unbound.
                activity.requireViewModel().remoteServerState.value = null
            }
            1 -> {
                u_2.h("BillingClientTesting", "Billing Override Service disconnected.")
                val connection = target as BillingOverrideConnection
                // Reverses the connect branch: the interface is dropped and connectionState goes
                // back to 0.
                connection.overrideService = null
                connection.connectionState = 0
            }
            else -> {
                Log.d("SessionLifecycleClient", "Disconnected from SessionLifecycleService")
                val binder = target as SessionBinder
                // Only the messenger is cleared; the queue is untouched, so items added now wait
                // for the next connect to drain them.
                binder.messenger = null
            }
        }
    }
}
