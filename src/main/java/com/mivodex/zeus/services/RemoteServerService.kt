package com.mivodex.zeus.services

import app.core.Logger2

import Md.C

import Td.d_2

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.provider.Settings

import binding.RemoteServerBinder

import com.google.android.gms.internal.atv_ads_framework.m0_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import remote.ConnectionManager
import remote.RemoteServer
import remote.ServerState

import session.RemoteSession

class RemoteServerService : Service() {
    lateinit var serverController: RemoteServer

    var currentSession: RemoteSession? = null

    val job = C.d()
    val scope = CoroutineScope(d_2.f + job)


    val binder = RemoteServerBinder(this)
    val timeoutConfig = m0_2(21)

    /**
     * Every bind returns the same binder instance held by this service.
     */
    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        Logger2.debug("RemoteServerService", "onCreate")

        super.onCreate()

        var pairingCode: String? = null

        // Falls back to the model name when the setting is unavailable or unset.
        val deviceName: String = run {
            // The device_name global setting is read only from API 25; a null result fails the
            // non-null assignment and is caught.
            if (Build.VERSION.SDK_INT >= 25) {
                try {
                    val name: String = Settings.Global.getString(contentResolver, "device_name")
                    return@run name
                } catch (e: Exception) {
                }
            }
            Build.MODEL
        }

        if (ServerState.instance == null) {
            synchronized(ServerState::class.java) {
                // Checked again under the lock so two threads racing here cannot each create a
                // ServerState.
                if (ServerState.instance == null) {
                    ServerState.instance = ServerState()
                }
            }
        }
        val serverState = ServerState.instance!!

        serverController = RemoteServer(
            deviceName,
            serverState,
            { code: String? -> pairingCode = code },
            { applicationContext },
            {},
            {}
        )

        try {
            scope.launch(d_2.f) { serverController.start() }
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        Logger2.debug("RemoteServerService", "onDestroy")

        if (ConnectionManager.instance == null) {
            synchronized(ConnectionManager::class.java) {
                if (ConnectionManager.instance == null) {
                    ConnectionManager.instance = ConnectionManager()
                }
            }
        }
        val connectionManager = ConnectionManager.instance!!
        // Closing runs on the connection manager's own scope rather than this service's scope.
        connectionManager.scope.launch {
            connectionManager.closeConnections()
        }

        scope.launch(d_2.f) {
            serverController.stop()
        }
        scope.launch(d_2.f) {
            currentSession?.disconnect()
        }
        job.a(null)

        super.onDestroy()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Logger2.debug("RemoteServerService", "onUnbind")

        return super.onUnbind(intent)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        // Runs when the app's task is removed from recents. stopSelf ends the started state;
        // onDestroy follows once no client stays bound.
        currentSession?.close()
        stopSelf()
    }

    companion object {
        const val defaultFlags = 0
    }
}
