// Stand-in for the Filled.Close icon a dialog's header button shows, under the restorer's name
// icons.AppIcons.
@file:Suppress("unused")
package icons

object AppIcons {
    @JvmStatic fun headerIcon(): i2.f_2 = i2.f_2("Close")
}
