/*
 * Wraps an Android SpeechRecognizer for free-form dictation in the device's default language. The
 * constructor creates the recognizer and gives it its listener. startListening checks isAvailable,
 * cancels any session, resets listeningState, errorCount and rmsValue, and then starts.
 * stopListening cancels, and destroy ends the object for good.
 */
package app.core2

import app.core.Logger2
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import app.speech.SpeechCallback
import i1.e1_2
import java.util.Locale

class SpeechController(context: Context, val isAvailable: () -> Boolean, val onUnavailable: (Boolean) -> Unit) {
    @JvmField var resultCallback: SpeechCallback? = null
    val recognizer: SpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
    var errorCount = 0
    @JvmField val listeningState = i1.b_2.x(false)
    val rmsLevel = e1_2(0f)
    var rmsValue = 0f
    var isDestroyed = false

    init {
        recognizer.setRecognitionListener(androidx.leanback.widget.j0_2(1, this))
    }

    /** Ends the recognizer for good: startListening does nothing after this. */
    fun destroy() {
        isDestroyed = true
        resultCallback = null
        recognizer.destroy()
    }

    fun startListening() {
        if (isDestroyed) {
            return
        }
        // When unavailable, onUnavailable(true) is called and the recognizer is left untouched.
        if (!isAvailable()) { onUnavailable(true); return }
        try {
            // Cancelling first drops any session still running, so each call begins a fresh
            // session from reset state.
            recognizer.cancel()
            listeningState.value = false
            errorCount = 0
            rmsValue = 0f
            rmsLevel.h(0f)

            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                // Both language extras use the default locale's tag, for example "en-US", and only
                // that language's results are requested.
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, Locale.getDefault().toLanguageTag())
                putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, true)
                putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 100)
                putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
            }

            recognizer.startListening(intent)
        } catch (e: Exception) { Logger2.e("CustomSpeechRecognizer", "startListening exception", e) }
    }

    fun stopListening() {
        // Uses cancel rather than stopListening, so the current utterance is dropped instead of
        // delivering a final result.
        try { recognizer.cancel(); listeningState.value = false }
        catch (e: Exception) { Logger2.e("CustomSpeechRecognizer", "stopListening exception", e) }
    }

}
