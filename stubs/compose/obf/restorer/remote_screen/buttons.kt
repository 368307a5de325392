// Stand-in for material3's Button under the restorer's name buttons.Buttons: iconButton(modifier,
// onClick, ..., content, composer, changed, defaults), a clickable node that runs its content (as
// m2.c_2.f).
@file:Suppress("unused")
package buttons

object Buttons {
    @JvmStatic fun iconButton(vararg args: Any?) = m2.c_2.f(*args)
}
