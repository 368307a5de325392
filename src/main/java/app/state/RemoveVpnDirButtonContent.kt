package app.state

import app.ui.e3_2
import compose.layout.g1_2
import i1.r_2
import kp.o_2
import uo.e0_2

/**
 * Fixed, untranslated label of the debug panel's "Remove VPN dir" card button. The receiver never
 * adds flag bits here, so the test uses mask 0x11 rather than the 0x13 used by the rows that read
 * it. (Body of the merged app.state.ComposeLambda, kind 24, moved into its own class; ComposeLambda
 * hands that kind on to it.)
 */
class RemoveVpnDirButtonContent : o_2 {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        receiver as g1_2
        val composer = composerArg as r_2
        val flags = changedArg as Int
        if (composer.S(flags and 1, (flags and 0x11) != 16)) {
            e3_2.b("Remove VPN dir", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        } else {
            composer.V()
        }
        return e0_2.a
    }
}
