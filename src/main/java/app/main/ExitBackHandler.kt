package app.main

import android.content.Context
import android.widget.Toast
import com.mivodex.zeus.R
import i1.a1
import i1.g1_2
import kp.a_2

/**
 * The main panel's back handler: with the remote's exit bypass on it raises the exit request (the
 * confirmation dialog); otherwise a second press within 3 s exits, and a first press stores its
 * time and shows the press-again hint. (Body of the merged app.browser.WhaleLoadAction, variant 3,
 * moved into its own class; WhaleLoadAction hands that variant on to it. ShowPlayerPanel named it
 * R8's ef.r_2.)
 */
@Suppress("UNCHECKED_CAST")
class ExitBackHandler(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) : a_2 {

    override fun invoke(): Any? {
        val vm = first as ZeusAppViewModel
        val exitRequested = second as a1<Boolean>
        val lastPress = fourth as g1_2
        val onExit = fifth as a_2
        val context = third as Context

        // When bypass is allowed, the flag is raised and the press-twice check is skipped.
        val canBypassExit = vm.remoteEventsBridge.canBypassExit.value
        if(canBypassExit){
            exitRequested.value = true
            return Unit
        }else{
            val now = System.currentTimeMillis()
            val last = lastPress.g()
            // The timestamp is stored only on the hint path.
            if (now - last < 3000) {
                onExit.invoke()
            } else {
                lastPress.h(now)
                Toast.makeText(
                    context,
                    R.string.press_again_to_close_the_app,
                    Toast.LENGTH_SHORT
                ).show()
            }

        }

        return Unit
    }
}
