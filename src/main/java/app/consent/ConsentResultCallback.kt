package app.consent

import com.google.android.ump.FormError

/** Told once when a consent form is done: null after the form was dismissed, else the error that ended it. */
fun interface ConsentResultCallback {
    fun onResult(error: FormError?)
}
