/*
 * Makes a wrapped deferred callable, so invoking the instance returns delegate.m().
 */
package app.request

import fs.m
import kotlinx.coroutines.CompletableDeferred

class SuspendStep(val delegate: CompletableDeferred<Any?>, private val step: Int) {
    suspend operator fun invoke() = delegate.m()
}
