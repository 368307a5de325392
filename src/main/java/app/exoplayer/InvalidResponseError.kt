package app.exoplayer

/** The server answered the video's request with HTTP status [code]. */
data class InvalidResponseError(val code: Int) : Pending()
