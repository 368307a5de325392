package app.core

import android.content.Context
import android.util.Log
import app.core2.LogState
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's logger: each message goes to logcat and, while file logging is on, to the log file
 * that [startFileLogging] opened ([LogState]).
 */
object Logger2 {
    @JvmStatic @JvmOverloads fun d(tag: String, msg: String, t: Throwable? = null) = log("D", tag, msg, t)
    @JvmStatic @JvmOverloads fun i(tag: String, msg: String, t: Throwable? = null) = log("I", tag, msg, t)
    @JvmStatic @JvmOverloads fun w(tag: String, msg: String, t: Throwable? = null) = log("W", tag, msg, t)
    @JvmStatic @JvmOverloads fun e(tag: String, msg: String, t: Throwable? = null) = log("E", tag, msg, t)
    @JvmStatic @JvmOverloads fun v(tag: String, msg: String, t: Throwable? = null) = log("V", tag, msg, t)
    @JvmStatic @JvmOverloads fun k(tag: String, msg: String, t: Throwable? = null) = log("D", tag, msg, t)
    @JvmStatic @JvmOverloads fun debug(tag: String, msg: String, t: Throwable? = null) = log("D", tag, msg, t)
    @JvmStatic @JvmOverloads fun info(tag: String, msg: String, t: Throwable? = null) = log("I", tag, msg, t)
    @JvmStatic @JvmOverloads fun warn(tag: String, msg: String, t: Throwable? = null) = log("W", tag, msg, t)
    @JvmStatic @JvmOverloads fun error(tag: String, msg: String, t: Throwable? = null) = log("E", tag, msg, t)
    @JvmStatic @JvmOverloads fun logDebug(tag: String, msg: String, t: Throwable? = null) = log("D", tag, msg, t)
    @JvmStatic @JvmOverloads fun logWarning(tag: String, msg: String, t: Throwable? = null) = log("W", tag, msg, t)
    @JvmStatic @JvmOverloads fun logError(tag: String, msg: String, t: Throwable? = null) = log("E", tag, msg, t)

    /** The lazy forms: the message is built by [msg] (the callers' util.Logger). */
    inline fun d(tag: String, msg: () -> String) = log("D", tag, msg(), null)
    inline fun w(tag: String, msg: () -> String) = log("W", tag, msg(), null)
    inline fun e(tag: String, msg: () -> String) = log("E", tag, msg(), null)
    inline fun e(tag: String, t: Throwable?, msg: () -> String) = log("E", tag, msg(), t)

    /** A message at the default level (debug). */
    @JvmStatic fun log(tag: String, msg: String, t: Throwable?) = log("D", tag, msg, t)

    @JvmStatic
    fun log(level: String, tag: String, msg: String, t: Throwable?) {
        when (level) {
            "E" -> Log.e(tag, msg, t)
            "W" -> Log.w(tag, msg, t)
            "I" -> Log.i(tag, msg, t)
            "V" -> Log.v(tag, msg, t)
            else -> Log.d(tag, msg, t)
        }
        if (!LogState.logEnabled) return
        synchronized(LogState.lock) {
            val writer = LogState.logWriter ?: return
            try {
                val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
                writer.write("$time $level/$tag: $msg")
                if (t != null) writer.write(" " + Log.getStackTraceString(t))
                writer.newLine()
                writer.flush()
            } catch (_: Throwable) {
            }
        }
    }

    /** Opens a new log file in the app's external files folder (else its files folder) and turns file logging on. */
    @JvmStatic
    fun startFileLogging(context: Context) {
        synchronized(LogState.lock) {
            val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "logs").apply { mkdirs() }
            val name = "log_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".txt"
            LogState.logWriter = BufferedWriter(FileWriter(File(dir, name), true))
            LogState.logEnabled = true
            LogState.enabledFlow.value = true
        }
        log("I", "FileLogger", "Started file logging", null)
    }
}
