package app.webscreen

/** Why the web dialog closes: closed for now, or with "don't show again". */
enum class CloseReason {
    Default,
    Permanent,
}
