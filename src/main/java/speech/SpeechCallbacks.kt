package speech

import app.speech.SpeechCallback

/** A SpeechCallback over the voice button's onResult and onFinished (ActionLambda kind 21 sets it). */
class SpeechCallbacks(private val onResult: (String) -> Unit, private val onFinished: () -> Unit) : SpeechCallback {
    override fun onResult(text: String) = onResult.invoke(text)
    override fun onFinished() = onFinished.invoke()
}
