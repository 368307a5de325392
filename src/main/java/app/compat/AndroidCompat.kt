/*
 * Gathers thin wrappers around Android platform calls: HDR checks, WebView lookups, instant-app
 * detection, file descriptors, autofill filling, receiver registration, text classification
 * intents and menu item setters. Most functions forward to a single framework call. Only the
 * instant-app property keeps state: its synchronized getter caches the answer per application
 * context in two top-level fields, so repeat calls skip the probe.
 */
package app.compat

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Icon
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.SparseArray
import android.view.Display
import android.view.MenuItem
import android.view.textclassifier.TextClassification
import android.webkit.WebView
import android.webkit.WebViewClient
import autofill.DataBindingThreadFactory
import conversions.toAutofillValue
import intents.PendingIntentSender
import receivers.ReceiverPermissions
import sdk.SdkVersions
import java.io.File
import java.io.FileNotFoundException
import java.nio.file.Files
import java.nio.file.Paths

// Application context for which cachedInstantApp was computed
@JvmField
var cachedAppContext: Context? = null

/**
 * Cached instant-app result, valid only while cachedAppContext is the same object as the caller's
 * application context.
 */
@JvmField
var cachedInstantApp: Boolean? = null

fun createAdaptiveIcon(bitmap: Bitmap): Icon = Icon.createWithAdaptiveBitmap(bitmap)

/**
 * True only when the default display reports HDR and its capabilities list Dolby Vision; a missing
 * service, display or capabilities all give false.
 */
fun isHdrSupported(context: Context): Boolean {
    val display = (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?)
        ?.getDisplay(Display.DEFAULT_DISPLAY)
        ?: return false
    if (!display.isHdr) return false
    val caps = display.hdrCapabilities
    return caps != null && caps.supportedHdrTypes.any {
        it == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION
    }
}

fun currentWebViewPackage(): PackageInfo? = WebView.getCurrentWebViewPackage()

@get:Synchronized
val Context.isInstantApp: Boolean
    get() {
        // Use a static cached value to reduce cost of checking isInstantApp()
        val appContext = applicationContext
        if (
            cachedInstantApp != null &&
            cachedAppContext != null &&
            cachedAppContext === appContext
        ) {
            return cachedInstantApp!!
        }
        // Cleared before recomputing, so an exception thrown by the probe leaves no stale answer
        // behind.
        cachedInstantApp = null

        if (SdkVersions.isAtLeastO()) {
            cachedInstantApp = appContext.packageManager.isInstantApp
        } else { // pre-O check for instant app status
            try {
                // Before O there is no platform query, so finding this runtime class on the
                // context's class loader is taken as the instant-app signal.
                classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                cachedInstantApp = true
            } catch (ignored: ClassNotFoundException) {
                cachedInstantApp = false
            }
        }

        // may update even if the instant app state is unchanged
        cachedAppContext = appContext
        return cachedInstantApp!!
    }

@Throws(FileNotFoundException::class)
fun openFileDescriptor(file: File): ParcelFileDescriptor {
    var path: String = file.path
    try {
        // From O onward the path is first checked with java.nio; a missing file, or any exception
        // from that check, replaces the path before the read-only open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !Files.exists(Paths.get(path))) {
            path = ""
        }
    } catch (e: Exception) {
        path = ""
    }
    return ParcelFileDescriptor.open(
        File(path),
        ParcelFileDescriptor.MODE_READ_ONLY
    )
}

fun fillAutofillValues(autofillHandler: DataBindingThreadFactory, autofillValues: SparseArray<*>) {
    // With no registered nodes, the incoming array is never read.
    if (autofillHandler.fillState.values.isEmpty()) {
        return
    }
    val arrayLength = autofillValues.size()
    for (i in 0 until arrayLength) {
        val key = autofillValues.keyAt(i)
        val autofillValue = autofillValues[key].toAutofillValue()

        // Only text values reach a callback; a key with no registered node is passed over by the
        // safe calls.
        if (autofillValue.isText) {
            val text = autofillValue.textValue.toString()
            // A node registered under this id is filled with the text
            autofillHandler.fillState.values[key]?.onFill?.invoke(text)
        } else if (autofillValue.isDate) {
            TODO("b/138604541: Add onFill() callback for date")
        } else if (autofillValue.isList) {
            TODO("b/138604541: Add onFill() callback for list")
        } else if (autofillValue.isToggle) {
            TODO("b/138604541:  Add onFill() callback for toggle")
        }
    }
}

fun registerReceiver(
    context: Context,
    receiver: BroadcastReceiver?,
    filter: IntentFilter,
    flags: Int
): Intent? {
    // Only the RECEIVER_NOT_EXPORTED bit is inspected; the flag bits are passed on only in the
    // second branch.
    if ((flags and Context.RECEIVER_NOT_EXPORTED) != 0) {
        // With the not-exported bit set, senders are restricted by a permission from
        // ReceiverPermissions and the flags are dropped; a null scheduler delivers on the main
        // thread.
        return context.registerReceiver(
            receiver,
            filter,
            ReceiverPermissions.obtainReceiverPermission(context),
            null
        )
    }
    // Without that bit, no sender permission is required and the flags reach the platform
    // unchanged.
    return context.registerReceiver(receiver, filter, null, null, flags)
}

fun sendTextClassificationIntent(context: Context, classification: TextClassification) {
    val text = classification.text
    // The request code is the text's hash, or 0 with no text, so equal texts with matching intents
    // share one PendingIntent whose extras are replaced; a null intent throws.
    val activity = PendingIntent.getActivity(
        context,
        text?.hashCode() ?: 0,
        classification.intent!!,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    // From API 34 the send goes through PendingIntentSender instead of the direct send.
    if (Build.VERSION.SDK_INT >= 34) {
        PendingIntentSender.send(activity)
        return
    }
    activity.send()
}

/**
 * Like the setters below, forwards its arguments to MenuItem unchanged, with no version check.
 */
fun setAlphabeticShortcut(item: MenuItem, alphaChar: Char, modifiers: Int) {
    item.setAlphabeticShortcut(alphaChar, modifiers)
}

fun setContentDescription(item: MenuItem, description: CharSequence?) {
    item.setContentDescription(description)
}

fun setIconTintList(item: MenuItem, tint: ColorStateList?) {
    item.setIconTintList(tint)
}

fun setIconTintMode(item: MenuItem, mode: PorterDuff.Mode?) {
    item.setIconTintMode(mode)
}

fun setNumericShortcut(item: MenuItem, numericChar: Char, modifiers: Int) {
    item.setNumericShortcut(numericChar, modifiers)
}

fun setTooltipText(item: MenuItem, tooltip: CharSequence?) {
    item.setTooltipText(tooltip)
}

fun startForegroundService(context: Context, intent: Intent) {
    context.startForegroundService(intent)
}

fun getWebViewClient(webView: WebView): WebViewClient = webView.webViewClient
