package app.loading.progress

import focus.NavigationMode

/**
 * The cursor's key mode (NavigationMode): the current icon in primary and one mutable state in both
 * secondary and tertiary. (Kind 19 of the merged runtime.MultiHandler, moved into its own class;
 * MultiHandler hands that kind on to it.)
 */
class InputModeState {
    var primary: Any?
    var secondary: Any?
    var tertiary: Any?

    init {
        val pointer = NavigationMode.POINTER
        this.primary = pointer
        this.tertiary = i1.b_2.x(pointer)
        this.secondary = tertiary
    }

    fun setPointerIcon(icon: NavigationMode) {
        // Comparing with primary skips the state write when the icon is unchanged.
        if ((primary as NavigationMode) == icon) {
            return
        }
        primary = icon
        (secondary as i1.i1_2).value = icon
    }
}
