package app.main

import android.widget.Toast

/** Shows the view model's messages in the activity while it is resumed. */
class ActivityUiListener(val activity: MainActivity2) {
    fun showMessage(message: String, longDuration: Boolean) {
        Toast.makeText(activity, message, if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
