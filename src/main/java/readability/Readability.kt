package readability

import android.content.Context

/** Reader mode: shows a tab's page as a plain article. */
class Readability(val context: Context)
