/*
 * Brings up the remote server and makes it reachable. It takes a port, builds and starts an
 * embedded Netty server, starts UDP listening and saves the port. It then advertises the port over
 * local NSD and in a JSON POST to a remote registry, and finally joins the relay session. A failed
 * server start skips the listening, saving and advertising steps but still joins the relay. Any
 * failure to advertise is only logged. The file also holds a bounded retry that shows the soft
 * keyboard.
 */
package app.remoteserver

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.common.components.nsd.ServiceInfo
import com.common.services.RemoteServerService
import com.google.gson.Gson
import config.FeatureFlags
import app.identity.AppSetIdHelper
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import java.io.IOException
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.ServerSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.Logger2
import network.Protocol
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ports.findAvailablePort
import app.relay.WsRelayClient

/** Starts the service's server: the coroutine the service launches when it is created. */
class ServerStartCoroutine(private val service: RemoteServerService) : suspend (CoroutineScope) -> Unit {
    /**
     * The passed scope is ignored; all work is delegated to serverStartCoroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = serverStartCoroutine(service)
}

public suspend fun serverStartCoroutine(service: RemoteServerService)  {
    val preferences = service.getSharedPreferences("remote_server", 0)
    preferences.getInt("last_used_port", 0)
    service.config
    service.config
    val port = findAvailablePort(8334, Protocol.TCP, 10)
    val udpPort = 8334
    Logger2.d("RemoteServerService", "Starting server on port $port, udpPort $udpPort", null)

    val remoteServer = service.server
    // A result of 0 falls back to ServerSocket(0), which makes the OS pick a free ephemeral port;
    // use closes the socket again, so the number is free for Netty to bind.
    val currentPort = if (port == 0) {
        try {
            ServerSocket(0).use { socket ->
                socket.getLocalPort()
            }
        } catch (e: IOException) {
            throw RuntimeException("Could not find a free port", e)
        }
    } else {
        port
    }

    // We now have a port, start the server
    remoteServer.port = currentPort
    remoteServer.server = embeddedServer(Netty, port = currentPort, host = "0.0.0.0") {
        remoteServer.configureModule(this)
    }

    Logger2.d("RemoteServer", "Starting server on port $currentPort")
    try {
        // start(false) does not wait for the server to stop, so the coroutine goes on to advertise
        // the port.
        remoteServer.server?.start(false)
    } catch (e: Exception) {
        // A failed start is logged; its port is neither advertised nor saved, and only the relay
        // session is still joined.
        Logger2.e("RemoteServer", "Failed to start server on port $currentPort", e)
        joinRelaySession(service)
        return
    }
    Logger2.d("RemoteServer", "Server started on port $currentPort")
    // UDP listening runs in the server's own scope and always uses 8334, whatever TCP port was
    // chosen.
    remoteServer.scope.launch { remoteServer.listenUdp(udpPort) }

    // Persist the port for future use
    val editor = preferences.edit()
    editor.putInt("last_used_port", currentPort)
    // apply writes in the background. The port is saved only once the server has started.
    editor.apply()

    service.session =
            AppSetIdHelper(service.getApplicationContext())
    val helper = service.session
    if (helper != null) {
        // On API 25 and above the name comes from Settings.Global "device_name". If that read
        // throws, the name falls back to Build.MODEL. A null value also falls back, because it
        // fails the non-null String assignment. Older SDKs use Build.MODEL directly.
        val deviceName: String = run {
            if (Build.VERSION.SDK_INT >= 25) {
                try {
                    val name: String = Settings.Global.getString(service.getContentResolver(), "device_name")
                    return@run name
                } catch (e: Exception) {
                    Logger2.e("NsdHelper", "Error getting device name", e)
                }
            }
            Build.MODEL
        }
        try {
            Logger2.d(
                "NsdHelper",
                "registerService: port: $currentPort, name: $deviceName, type: _zeusremote._tcp",
                null
            )
            val info = NsdServiceInfo()
            info.port = currentPort
            val listener = helper.listener
            info.serviceName = deviceName
            info.serviceType = "_zeusremote._tcp"
            // Success or failure of registration reaches the helper's listener later; only an
            // exception thrown here is logged.
            helper.nsdManager.registerService(info, NsdManager.PROTOCOL_DNS_SD, listener)
        } catch (e: Exception) {
            Logger2.e("NsdHelper", "registerService: ", e)
        }
    }

    val remoteNsd = service.remoteNsd
    service.config
    try {
        if (!"_zeusremote._tcp".startsWith("_")) {
            throw IllegalArgumentException("service type must start with _")
        }
        // First non-loopback IPv4 address of any interface
        val address: InetAddress? = run {
            try {
                val networkInterfaces = NetworkInterface.getNetworkInterfaces()
                while (networkInterfaces.hasMoreElements()) {
                    val inetAddresses = networkInterfaces.nextElement().getInetAddresses()
                    while (inetAddresses.hasMoreElements()) {
                        val candidate = inetAddresses.nextElement()
                        if (!candidate.isLoopbackAddress() && candidate is Inet4Address) {
                            return@run candidate
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            null
        }
        // A missing address becomes an empty string, so the next check throws and skips the remote
        // registration.
        val hostAddress = address?.getHostAddress() ?: ""
        if (hostAddress.isEmpty()) {
            throw IllegalStateException("No local IP address found")
        }
        val info = ServiceInfo("ZEUS Browser", "_zeusremote._tcp", hostAddress, currentPort)
        val client = remoteNsd.client
        val request = Request.Builder()
                .url(remoteNsd.baseUrl + "/services")
                .post(Gson().toJson(info).toRequestBody("application/json".toMediaType()))
                .build()
        // execute() is a blocking OkHttp call on the current thread. use closes the response body.
        // Any non-2xx code throws, and the catch below only logs it.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IllegalStateException("Failed to register service: " + response.code)
            }
        }
        Logger2.d("RemoteNsd", "Service registered: $info", null)
    } catch (e: Exception) {
        Logger2.e("RemoteNsd", "Error registering service", e)
    }

    // The relay is joined whether or not advertising succeeded.
    joinRelaySession(service)
}

/**
 * This does nothing unless the feature flag is set. The shared client is created lazily with a
 * double check under a lock on the class, so racing callers build one instance. Errors from
 * creating the session are logged only.
 */
private fun joinRelaySession(service: RemoteServerService) {
    if (FeatureFlags.wsRelayEnabled) {
        try {
            if (WsRelayClient.instance == null) {
                synchronized(WsRelayClient::class.java) {
                    if (WsRelayClient.instance == null) {
                        WsRelayClient.instance = WsRelayClient()
                    }
                }
            }
            val client = WsRelayClient.instance!!
            client.createSession(service.getApplicationContext())
        } catch (e: Exception) {
            Logger2.e("RemoteServerService", "Error creating ws relay session", e)
        }
    }
}

/**
 * Retries showing the soft keyboard until the view is attached and has focus
 */
public suspend fun animateCursorCoroutine(
    editText: View,
    imm: InputMethodManager
) {
    // With 5 attempts and a 200 ms delay after each miss, the loop gives up silently after about
    // 1000 ms.
    val maxAttempts = 5
    val delayMs = 200L

    for (attempt in 0 until maxAttempts) {
        val ready = editText.isAttachedToWindow() &&
            editText.hasFocus() &&
            editText.hasWindowFocus()

        if (ready) {
            Logger2.d(
                "NativeTvTextField",
                "EditText.doOnLayout: All conditions met. Attempting to show soft input (SHOW_IMPLICIT).",
                null
            )
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            return
        }
        delay(delayMs)
    }
}
