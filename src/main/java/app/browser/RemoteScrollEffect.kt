package app.browser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.main.getAppModule
import kotlin.jvm.internal.Ref

/**
 * While the browser screen is in the composition, the phone's scroll gestures that reach the event
 * bridge scroll the page through [onScroll] (R8's uo.e_2.a, written from its caller: the browser
 * screen hands it the tab's scrollBy, ScrollActions kind 0). The deltas are summed by
 * RemoteScrollAccumulator, the collector R8 kept as BrowserTaskLambda kind 13.
 */
@Composable
fun RemoteScrollEffect(onScroll: kp.n_2, composer: i1.r_2, changed: Int) {
    val accumulator = remember(onScroll) { RemoteScrollAccumulator(Ref.FloatRef(), Ref.FloatRef(), onScroll) }
    LaunchedEffect(accumulator) {
        getAppModule().eventBridge.value.events.collect { accumulator.accept(it) }
    }
}
