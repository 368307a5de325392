package app.logging

import app.browser3.LogSeverity
import app.remote.LogLevel

/** The app's level for a protobuf log level; the inverse of the mapping in TvEvent.serialize. */
fun LogSeverity.toLogLevel(): LogLevel = when (this) {
    LogSeverity.DEBUG -> LogLevel.DEBUG
    LogSeverity.INFO -> LogLevel.INFO
    LogSeverity.WARNING -> LogLevel.WARN
    LogSeverity.ERROR -> LogLevel.ERROR
    LogSeverity.CRITICAL -> LogLevel.FATAL
    LogSeverity.LOG_LEVEL_UNSPECIFIED, LogSeverity.UNRECOGNIZED -> LogLevel.UNKNOWN
}
