/*
 * Packs a target, a flag and a kind into a one-argument function, and invoke picks its body by
 * kind. Each branch casts the target and the argument to the types it expects, so a wrong pairing
 * throws ClassCastException. Kinds 0 and 1 pass the flag to the target's handlers and return a new
 * ActionRunner. Kind 2 writes a progress string into a property set, kind 4 sets up a web view,
 * and any other kind copies cursor coordinates into a layer.
 */
package app.launch

import android.webkit.WebView
import app.loading.progress.CursorController
import com.common.components.billing.webbuyscreen.CalreRenInterface
import io.ktor.http.CodecsKt
import kotlin.math.roundToInt

class ActionInvoker(val target: Any?, val flag: Boolean, val kind: Int) : (Any?) -> Any? {
    /**
     * Only swaps the order of the first two arguments, so both constructors build the same
     * invoker.
     */
    constructor(flag: Boolean, target: Any?, kind: Int) : this(target, flag, kind)

    override fun invoke(value: Any?): Any? {
        val unit = Unit
        val target = target
        val flag = flag

        when (kind) {
            0 -> {
                target as EventDispatchBinding
                target.backCallback.f(flag)
                target.eventHandler.f(flag)
                return ActionRunner(value as r5.c_2, target, 0)
            }

            1 -> {
                target as BackCallbackHandler
                target.dispatchEnabled(flag)
                return ActionRunner(value as r5.c_2, target, 1)
            }

            2 -> {
                target as f1.l4
                val properties = value as c3.k_2

                if (!flag) c3.v_2.a(properties)
                val progress = target.c.g()
                // Rounded to two decimal places.
                val progressStr = (((progress * 100).roundToInt() / 100f).toString())
                c3.t_2.b.a(properties, progressStr)

                val action = f1.d4_2(target, 1)

                properties.e(c3.j_2.h, c3.a_2(null, action))

                return unit
            }

            3 -> return CodecsKt.c(target as StringBuilder, flag, value as Byte)
            4 -> {
                target as CalreRenInterface
                val view = value as WebView
                if (flag) target.setup(view)
                return unit
            }

            else -> {
                target as CursorController
                val layer = value as c2.l0_2
                // A true flag reads the position from the packed cursor offset, and a false flag
                // reads the separate cursorX and cursorY states.
                if (flag) {
                    val offset = b2.b_2(target.cursorOffset())

                    // The packed offset keeps x in the high 32 bits and y in the low 32 bits.
                    layer.o(Float.fromBits((offset.a shr 32).toInt()))
                    layer.p(Float.fromBits((offset.a and 0xffffffffL).toInt()))
                } else {
                    layer.o(target.cursorX.g())
                    layer.p(target.cursorY.g())
                }

                return unit
            }
        }
    }
}
