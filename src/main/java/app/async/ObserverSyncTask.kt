package app.async

import androidx.compose.runtime.MutableState

/**
 * Registers the new observers that are not registered yet.
 * (Body of the merged app.async.SuspendTask, kind 19, moved into its own class.)
 */
class ObserverSyncTask(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? {
        run()
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(): Any? {
        val observerList: o8.l0_2 = arg1 as p8.l
        val originalObservers = arg2 as t1.p_2<Any?>
        val newObservers = arg3 as MutableState<Set<o8.j_2>>
        newObservers.value.forEach { observer ->
            if ((observerList.b().e.f.value as List<*>).contains(observer).not() && originalObservers.contains(observer).not()) {
                observerList.b().c(observer)
            }
        }
        return Unit
    }
}
