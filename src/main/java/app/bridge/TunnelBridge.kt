/*
 * Implements several listener interfaces on one class: the scroll callbacks do nothing, and the
 * tunnel check chooses between a remote and a local version. Static helpers report consent-form
 * errors, parse device types and build a straight-line Path.
 */
package app.bridge

import android.content.Context
import android.graphics.Path
import analytics.ConsentFormErrorEvent
import com.common.components.tracking.apptracking.client.DeviceType
import callbacks.ErrorListener
import di.AppModule
import modules.RuntimeListener
import modules.TunnelChecker
import results.TunnelResult
import scroll.ScrollCallbacks
import threading.FolderFormModel
import threading.Guard
import threading.ThreadCallbacks
import threading.ThreadChecker
import tunnel.TunnelCallback

class TunnelBridge() : ErrorListener, RuntimeListener, ScrollCallbacks, TunnelCallback, ThreadCallbacks {

    constructor(first: Int, second: Int) : this()

    override fun newSequence(): FolderFormModel {
        val config = ThreadChecker.defaultConfig
        // A config that fails Guard.check stops the model from being created.
        Guard.check(config)
        return FolderFormModel(config)
    }

    override fun onScrollProgress(x: Int, y: Int, oldX: Int, oldY: Int) {}
    override fun onScrollLimit(deltaX: Int, deltaY: Int, overX: Int, overY: Boolean) {}

    override fun checkTunnel(context: Context, ad: String, trackingDetector: TunnelChecker): TunnelResult {
        val result = TunnelResult()
        // The remote version is asked for first. A nonzero value sets selection to 1, skips the
        // local lookup and leaves localVersion at its default. Otherwise the local version is
        // stored, and a nonzero value sets selection to -1. For example, remote 0 and local 5 give
        // localVersion 5 and selection -1.
        result.remoteVersion = trackingDetector.getRemoteVersion(context, ad, true)
        if (result.remoteVersion != 0) {
            result.selection = 1
        } else if (trackingDetector.getLocalVersion(context, ad).also { result.localVersion = it } != 0) {
            result.selection = -1
        }
        return result
    }

    companion object {
        @JvmField
        var instance: TunnelBridge? = null

        @JvmStatic
        fun reportError(int: Int, stringError: String) {
            // The event carries the code and the message under the keys error_code and message.
            AppModule.get().tracker.sendCustom(ConsentFormErrorEvent.event.name as String, mapOf("error_code" to int, "message" to stringError))
        }

        /** Now DeviceType.parse. */
        @JvmStatic
        fun parseDeviceType(deviceType: String): DeviceType? = DeviceType.parse(deviceType)

        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            // Returns a new Path with one segment from the start point to the end point.
            val path =  Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }
    }
}
