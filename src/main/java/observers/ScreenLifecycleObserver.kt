package observers

import analytics.ActivityLifeCycleEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.core.Logger2
import app.main.getAppModule

/** Reports each lifecycle event of the named screen as an ActivityLifeCycleEvent. */
class ScreenLifecycleObserver(val screenName: String) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Logger2.d("ScreenLifecycle", "$screenName: $event")
        getAppModule().analytics.trackEvent(ActivityLifeCycleEvent(screenName, event.name))
    }
}
