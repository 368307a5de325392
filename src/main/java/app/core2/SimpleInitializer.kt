package app.core2

import app.background.InitTimeoutBlock
import app.main.Initializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Waits for the enabled start-up steps to report ready. Once all of them have, or when the
 * 10-second timeout job ends first, readyState turns true; the timeout also hands the steps still
 * missing to onTimeout.
 */
class SimpleInitializer(
    val scope: CoroutineScope,
    val features: Set<Initializable>,
    val enabledFeatures: Set<Initializable>,
    val onTimeout: (Any?) -> Any?,
) {
    @JvmField
    val startTimeMillis = System.currentTimeMillis()
    @JvmField
    val readyState = i1.b_2.x(false)
    val initializedComponents = LinkedHashSet<Initializable>()
    var launchJob: Job? = fs.c0_2.C(scope, null, null, InitTimeoutBlock(this, { ready: Any? ->
        onTimeout(enabledFeatures - (ready as Iterable<*>).toSet())
    }, null), 3)

    fun onFeatureReady(feature: Initializable) {
        val ready = synchronized(initializedComponents) {
            initializedComponents.add(feature)
            initializedComponents.containsAll(enabledFeatures)
        }
        if (ready) {
            launchJob?.cancel(null)
            launchJob = null
            fs.c0_2.C(scope, Dispatchers.Main, null, SimpleInitializer2(this, null, 1), 2)
        }
    }
}
