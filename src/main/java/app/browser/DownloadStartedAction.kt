package app.browser

import android.content.Context
import android.widget.Toast
import app.navigation.Destination
import com.mivodex.zeus.R

/**
 * A download the browser's prompt started: says so and opens the browser's Downloads screen
 * (moved out of the merged app.data.ActionLambda, kind 12, which hands it on; the browser screen
 * builds it with its context and state for the download prompt).
 */
class DownloadStartedAction(private val ctx: Context, private val vm: BrowserState) : kp.k_2 {
    override fun invoke(p: Any?): Any? {
        Toast.makeText(ctx, R.string.download_started, Toast.LENGTH_SHORT).show()
        vm.history.navigate(Destination.Downloads)
        return Unit
    }
}
