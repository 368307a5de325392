package extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity this context is or wraps; a context that wraps none fails. */
fun Context.toActivity(): Activity {
    var context: Context = this
    while (context !is Activity) {
        context = (context as? ContextWrapper)?.baseContext ?: throw IllegalStateException("No activity in $this")
    }
    return context
}
