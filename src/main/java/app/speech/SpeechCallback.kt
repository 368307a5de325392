package app.speech

/** Where SpeechController's listener hands the recognized text, and then the end of listening. */
interface SpeechCallback {
    fun onResult(text: String)
    fun onFinished()
}
