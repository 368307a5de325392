package app.flow

import app.ui.tv.TvViewModel

/**
 * Two-argument suspend lambda.
 * Kind 0 ends a collection of [handler]; kind 1 runs [TvViewModel.process] on its first argument.
 */
class SuspendedInvoker private constructor(
    val kind: Int,
    val handler: ErrorHandler?
) : suspend (Any?, Any?) -> Any? {

    constructor() : this(1, null)

    constructor(handler: ErrorHandler) : this(0, handler)

    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Kind 0 is only built through the handler constructor, so the handler is non-null
            // here; both arguments are ignored and Unit is returned.
            0 -> {
                (handler as ErrorHandler).handle()
                Unit
            }
            else -> {
                // Kind 1 reads only the first argument, and it must be a TvViewModel.
                val viewModel = p1 as TvViewModel
                viewModel.process()
            }
        }
    }
}
