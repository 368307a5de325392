// Stand-in for the Play services executor over a Handler (obfuscated ji.j_2, built as
// j_2(handler, kind)): each task is posted to the handler's thread.
package ji

import android.os.Handler
import java.util.concurrent.Executor

class j_2(private val handler: Handler, private val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
