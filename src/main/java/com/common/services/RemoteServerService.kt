/*
 * Runs a bound Android service that hosts the remote server. onCreate builds a RemoteServerHost
 * from the device name, a shared EventBridge and helper objects, then launches
 * ServerStartCoroutine on scope, and clients bind through RemoteServerBinder. Shutdown can begin
 * from onTaskRemoved or onDestroy, and the stopping flag lets only the first of them launch
 * ServerStopCoroutine on shutdownScope, while job is cancelled in onDestroy.
 */
package com.common.services

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.provider.Settings

import app.identity.AppSetIdHelper
import appstate.AppDependencies
import app.connectivity.RemoteConnectedTask
import app.core.Logger2
import app.download.ui.FeedContentLambda
import fs.c0_2
import app.relay.EventBridge
import app.relay.RemoteServerHost
import app.remoteserver.RemoteNsdClient
import app.remoteserver.RemoteServerBinder
import app.remoteserver.ServerAppInfo
import app.remoteserver.ServerStartCoroutine
import app.remoteserver.ServerStopCoroutine
import media.rtsp.RemotePageSource
import app.core3.StateHolder

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

class RemoteServerService : Service() {
    /**
     * Cancelled in onDestroy, and scope is built with it, so work launched on scope ends along
     * with it.
     */
    val job = c0_2.d()
    val scope = c0_2.c(ms.d_2.f.plus(job))
    lateinit var server: RemoteServerHost
    /** The NSD announcement, once startup registered it. */
    var session: AppSetIdHelper? = null
    /**
     * Set by compareAndSet in onDestroy or onTaskRemoved, whichever runs first, so the stop
     * coroutine is launched at most once.
     */
    val stopping = AtomicBoolean(false)
    val binder = RemoteServerBinder(this)

    val config = StateHolder(1)

    /**
     * The registry the start announces the server to. Its address is not in the code: the setting
     * registry_url of the remote_server preferences (runs and tests point it at this machine).
     */
    val remoteNsd by lazy {
        RemoteNsdClient(getSharedPreferences("remote_server", 0).getString("registry_url", null) ?: "https://nsd-registry.example")
    }

    companion object {
        private const val TAG = "RemoteServerService"
    }

    // Used for shutdown work so it is not cancelled together with [job]
    val shutdownScope = c0_2.c(ms.d_2.f.plus(c0_2.f()))

    /**
     * The cast throws ClassCastException if the application class does not implement
     * RemoteServerHooksProvider.
     */
    val hooksProvider: AppDependencies
        get() = (this.application as RemoteServerHooksProvider).appDependencies

    final override fun onBind(intent: Intent): IBinder = binder

    final override fun onCreate() {
        Logger2.d("RemoteServerService","onCreate", null)
        super.onCreate()
        val appContext = applicationContext
        val hooksProvider = hooksProvider
        // Starts false and is handed to RemoteConnectedTask, which then holds this same flag
        // object.
        val nsdRegistered = AtomicBoolean(false)
        // Settings.Global.DEVICE_NAME exists from API 25 on, so older releases, or a lookup that
        // throws, use Build.MODEL instead.
        val deviceName: String = if (Build.VERSION.SDK_INT >= 25) {
            try {
                Settings.Global.getString(
                    appContext.contentResolver, Settings.Global.DEVICE_NAME
                )
            } catch (e: Exception) {
                Logger2.e("NsdHelper", "Error getting device name", e)
                Build.MODEL
            }
        } else {
            Build.MODEL
        }

        // Double-checked locking makes concurrent callers share one EventBridge: the class lock
        // guards creation, and the outer check skips locking once the instance exists.
        if (EventBridge.instance == null) {
            synchronized(EventBridge::class.java) {
                if (EventBridge.instance == null) {
                    EventBridge.instance = EventBridge()
                }
            }
        }
        val eventBridge = EventBridge.instance!!
        val rtspSession = RemotePageSource(hooksProvider, appContext)
        val translate = RemoteConnectedTask(nsdRegistered, hooksProvider)
        val onCallback = FeedContentLambda(8)
        val onUdpRegister = ServerAppInfo(1)

        // server is lateinit and reading it unassigned throws, so it is set here before
        // ServerStartCoroutine, which receives this service, is launched. registry reuses one
        // ServerAppInfo(1) across calls, while appId builds a new ServerAppInfo(2) on each call;
        // both casts throw if invoke returns another type.
        server = RemoteServerHost(
            serviceName = deviceName,
            bridge = eventBridge,
            connectivity = translate,
            logger = rtspSession,
            tracker = onCallback,
            cacheStore = hooksProvider::isProVersion,
            registry = { onUdpRegister.invoke() as Int },
            appId = { ServerAppInfo(2).invoke() as String },
            )

        // A throw from launch is logged and not rethrown, so onCreate still completes.
        try {
            scope.launch(ms.d_2.f, block = ServerStartCoroutine(this))
        } catch (e: Exception) {
            Logger2.e(TAG, "Error starting server", e)
        }
    }

    final override fun onDestroy() {
        Logger2.d("RemoteServerService", "onDestroy", null)
        // Listeners are cleared first, then the stop is launched unless onTaskRemoved already did
        // so, then job is cancelled.
        binder.listeners.clear()
        if (stopping.compareAndSet(false, true)) {
            shutdownScope.launch(block = ServerStopCoroutine(this))
        }
        job.cancel(null)
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Logger2.w(TAG, "onTaskRemoved", null)
        if (stopping.compareAndSet(false, true)) {
            shutdownScope.launch(block = ServerStopCoroutine(this))
        }
        // If onDestroy follows stopSelf, it skips the stop launch because stopping is already
        // true.
        stopSelf()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Logger2.d(TAG, "onUnbind", null)
        return super.onUnbind(intent)
    }
}
