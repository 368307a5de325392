@file:JvmName("SelectableButtonKt")

package ui

import androidx.tv.material3.Button

/**
 * The app's button: [content] in a TV button that runs [onClick]. (Written from its callers, which
 * call it in its lowered form under R8's uo.k_2.a: the media text button ActionButton, the premium
 * feature dialog's buttons, the download button.)
 *
 * Lowered form: (modifier, selected, onClick, then twelve settings and six colours that every
 * caller leaves at their defaults or passes as 0, content, composer, changed, changed1, changed2,
 * defaults). The callers differ in which colour slots they fill and nothing in them tells which
 * colour of the button each slot is, so the button keeps the TV button's own colours; selected
 * has no counterpart on the TV button: it is handed to [content] as its first argument.
 */
@Suppress("UNUSED_PARAMETER")
fun SelectableButton(
    modifier: v1.p_2?,
    selected: Boolean,
    onClick: Function0<*>,
    p3: Any?,
    p4: Any?,
    p5: Float,
    p6: Float,
    p7: Float,
    p8: Boolean,
    p9: Float,
    p10: Long,
    p11: Long,
    p12: Any?,
    p13: Long,
    p14: Long,
    p15: Long,
    p16: Long,
    p17: Long,
    p18: Long,
    content: Any,
    composer: i1.r_2,
    changed: Int,
    changed1: Int,
    changed2: Int,
    defaults: Int,
) {
    composer.d0(1399413574)
    @Suppress("UNCHECKED_CAST")
    // A null modifier is the default one (the lowered call's defaults say so).
    Button(onClick = { onClick.invoke() }, modifier = modifier ?: androidx.compose.ui.Modifier) {
        // A composable lambda is a function of every arity, which Kotlin's FunctionN cast reads as 2.
        // The content's first argument is the Boolean selected (the premium dialogs' button labels
        // cast it so); the other contents do not read it.
        if (content is q1.b_2) content.invoke(selected, composer, 0) else (content as Function3<Any?, Any?, Any?, Any?>).invoke(selected, composer, 0)
    }
    composer.t()
}
