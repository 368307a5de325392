/*
 * Acts as a single-argument callback whose kind picks what it does with state. Kind 0 passes the
 * value as a Float to c2.l0_2.b, and kind 1 adds two drawer items backed by ScreenCallback kinds 2
 * and 3. Other kinds report whether the value is the TabsScreenLambda.Home instance, compared by
 * identity.
 */
package app.background

import app.db.DrawerScope
import helpers.ComposeHelpers
import i1.p2_2
import screens.ScreenCallback
import app.browser.ui.TabsScreenLambda

class DrawerLambda(val state: p2_2<*>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> (o as c2.l0_2).b((state.value as Number).toFloat())
            1 -> {
                val g = o as DrawerScope
                ComposeHelpers.addDrawerItem(g, q1.b_2(ScreenCallback(state, 2), true, -245500895))
                ComposeHelpers.addDrawerItem(g, q1.b_2(ScreenCallback(state, 3), true, 1859293898))
            }
            else -> (o as a2.o_2).e(state.value === TabsScreenLambda.Home)
        }
        return Unit
    }
}
