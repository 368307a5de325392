package app.browser.ui2

/**
 * The address field's default text callback: takes the text and a flag and does nothing with them.
 * (Kind 1 of the R8-merged compose.layout.ComposeLambdaDispatcher, moved into its own class; the hub
 * hands it on.)
 */
class IgnoredTextChange : kp.n_2 {
    override fun invoke(one: Any?, two: Any?): Any? {
        // These casts only check the argument types, and the branch returns Unit.
        one as String
        two as Boolean
        return Unit
    }
}
