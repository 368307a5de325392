package app.bookmarks

/**
 * A one-argument callback that runs [action] and returns Unit, whatever its argument; [kind] is
 * the caller's index (the folder editor's keyboard actions use 0 to 3).
 * (Body of the merged app.bookmarks.ActionCallback, the kinds in 0..28 it does not list, moved into
 * its own class; ActionCallback hands those kinds on to it.)
 */
class RunActionCallback(
    val kind: Int,
    val action: () -> Any?,
) : kp.k_2 {
    override fun invoke(arg: Any?): Any? {
        action()
        return Unit
    }
}
