package app.bookmarks

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import io.ktor.server.application.ApplicationCallPipeline

/**
 * One-argument callbacks around a single action; [kind] selects which one runs.
 */
class ActionCallback(
    val kind: Int,
    val action: () -> Any?,
) : (Any?) -> Any? {

    /**
     * Every listed kind lies inside 0..28, so these branches must stay above the range branch or
     * they would never be reached. Kinds outside 0..28 go to the map call.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        4, 14 -> action()

        11, 12 -> {
            // Progress semantics in 0..1; NaN counts as 0.
            val value = action() as Float
            // A NaN progress is reported as 0. For example, 0.4 stays 0.4, and NaN becomes 0.0.
            val current = value.takeUnless { it.isNaN() } ?: 0.0f
            (arg as SemanticsPropertyReceiver).progressBarRangeInfo =
                ProgressBarRangeInfo(current, 0.0f..1.0f)
            Unit
        }

        // Only this kind returns a value, the action's number converted to Float. Kinds 11, 12 and
        // the range branch return Unit.
        13 -> (action() as Number).toFloat()

        // Kinds 22 to 24 and the else branch are library lambdas R8 merged here (R8's
        // CreatePluginUtilsKt.e/d, ByteWriteChannelOperationsKt.a and ConcurrentMap.b): Ktor's
        // plugin configuration lambdas of createApplicationPlugin and createRouteScopedPlugin
        // (the pipeline in, the created configuration out), its channel job's invokeOnCompletion
        // lambda (the cause in, Unit out) and ConcurrentMap.computeIfAbsent's value lambda.
        22, 23 -> {
            arg as ApplicationCallPipeline
            action()
        }

        24 -> {
            arg as Throwable?
            action()
            Unit
        }

        in 0..28 -> RunActionCallback(kind, action).invoke(arg)

        else -> action()
    }
}
