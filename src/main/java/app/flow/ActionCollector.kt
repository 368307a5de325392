/*
 * Routes each emitted value to a different target, chosen by kind, by casting the target and
 * acting on it; if kind and target do not match, the cast throws ClassCastException. Kind 3 is the
 * only branch that ends the upstream collection: it keeps the value and aborts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import android.os.Build
import android.view.View
import apk.install.ApkInstallUtils
import app.ui.tv.BookmarksViewModel
import app.input.HandwritingHost
import app.loading.LoadingHelper
import app.prefs.SettingsValue
import app.flow.ValueHolder
import app.ui.ViewHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.withContext

/** Collector that applies each received value to [target] according to [kind]. */
class ActionCollector(
    val kind: Int,
    val target: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val handler = target as ErrorHandler
                // A handler whose state is already a FinalState is not processed again, so values
                // arriving after that point are ignored.
                if (handler.state.get() !is FinalState) {
                    handler.process(true)
                }
            }
            // A new FoldersCollector is built for each value, so nothing is carried over between
            // emissions on this side.
            1 -> FoldersCollector(target as BookmarksViewModel).emit(value)
            2 -> {
                // Any Number is accepted; toInt truncates, so 2.9 becomes 2.
                val number = value as Number
                (target as LoadingHelper).update(number.toInt())
            }
            3 -> {
                // Stores the value and stops the collection
                (target as Ref.ObjectRef<Any?>).element = value
                // The abort carries this collector as its owner, so the operator that owns this
                // collector can recognise it as its own and swallow it; only the first value is
                // stored.
                throw AbortFlowException(this)
            }
            4 -> {
                val number = value as Number
                (target as ViewHolder).offset.update(number.toFloat())
            }
            5 -> {
                val setting = value as SettingsValue
                (target as ValueHolder).latest.set(setting)
            }
            else -> {
                val host = target as HandwritingHost
                // The handwriting call is made only on API 34 or higher; on older devices the
                // value is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    ApkInstallUtils.startStylusHandwriting(
                        host.inputManager(),
                        host.view as View
                    )
                }
            }
        }
    }
}
