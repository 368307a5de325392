package app.ui6

/**
 * A lazy item's content type: none.
 * (Body of the merged app.ui6.ClientSetupLambda, kind 5, moved into its own class;
 * ClientSetupLambda hands kind 5 on.)
 */
class NullContentType : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // The cast only checks the argument type, and the result is always null.
        obj as Int
        return null
    }
}
