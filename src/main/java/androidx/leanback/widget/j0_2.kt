package androidx.leanback.widget

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import app.core2.SpeechController

/**
 * R8's merged lambda group j0_2; kind 1, the one the files build, is SpeechController's recognition
 * listener (written from its owner): the controller listens from ready to the end or an error, its
 * level follows the input's loudness, and the recognized text, partial or final, goes to its
 * result callback, which then hears that listening finished.
 */
class j0_2(private val kind: Int, private val controller: SpeechController) : RecognitionListener {
    override fun onReadyForSpeech(params: Bundle?) {
        controller.listeningState.value = true
    }

    override fun onBeginningOfSpeech() {}

    override fun onRmsChanged(rmsdB: Float) {
        controller.rmsValue = rmsdB
        // 0 to 10 dB, the recognizer's usual range, give the ring's levels 0 to 2.
        controller.rmsLevel.h(rmsdB.coerceIn(0f, 10f) / 5f)
    }

    override fun onBufferReceived(buffer: ByteArray?) {}

    override fun onEndOfSpeech() {}

    override fun onError(error: Int) {
        controller.errorCount++
        finish()
    }

    override fun onResults(results: Bundle?) {
        firstText(results)?.let { controller.resultCallback?.onResult(it) }
        finish()
    }

    override fun onPartialResults(partialResults: Bundle?) {
        firstText(partialResults)?.let { controller.resultCallback?.onResult(it) }
    }

    override fun onEvent(eventType: Int, params: Bundle?) {}

    private fun firstText(results: Bundle?): String? =
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.takeIf { it.isNotEmpty() }

    private fun finish() {
        controller.listeningState.value = false
        controller.rmsLevel.h(0f)
        controller.resultCallback?.onFinished()
    }
}
