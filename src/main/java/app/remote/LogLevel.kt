package app.remote

enum class LogLevel { UNKNOWN, DEBUG, INFO, WARN, ERROR, FATAL }
