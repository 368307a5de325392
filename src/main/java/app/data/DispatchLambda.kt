package app.data

/**
 * Small actions over two captured values, selected by [kind]: 6 is the folder items screen's back
 * (pops the screen and clears the selected folder in the folder state), 7 is the folder-name
 * field's keyboard action (hides the software keyboard, if there is one, and lets the field give
 * up its focus). Kind 8, the search field's submit (SearchItemContent), is not written yet.
 */
class DispatchLambda(val kind: Int, val first: Any?, val second: Any?) : kp.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            6 -> {
                val navController = first as o8.b0_2
                val folderState = second as i1.a1<Any?>
                navController.popBackStack()
                folderState.value = null
            }
            7 -> {
                val keyboardController = first as app.coroutines2.o2_2?
                val focusRequester = second as a2.v_2
                keyboardController?.hide()
                focusRequester.freeFocus()
            }
        }
        return Unit
    }
}
