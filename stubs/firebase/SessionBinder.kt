// Stand-in for Firebase Sessions' lifecycle client (SessionLifecycleClient) under the name the app's
// ServiceLinker gives it (app.session.SessionBinder): the messages queued while the lifecycle service
// is not bound, the service's messenger, and the lifecycle notices it is sent (kept, sent nowhere).
package app.session

import android.os.Message
import android.os.Messenger
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class SessionBinder(val context: CoroutineContext = Dispatchers.Default) {
    val queue = LinkedBlockingDeque<Message>(20)
    @JvmField var messenger: Messenger? = null
    val notices = ArrayList<String>()

    fun notifySessionLifecycle(notice: String) { synchronized(notices) { notices.add(notice) } }
}
