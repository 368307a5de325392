package app.actions

/**
 * A remembered click callback of the R8-merged group the tree names CallbackAction (the group's
 * other kinds stay with their callers outside the build). Kind 25 (NavRouteContent's opened
 * bookmark) runs [callback]. Written from that caller.
 */
class CallbackAction(private val kind: Int, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
