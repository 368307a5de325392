/*
 * Turns one callback argument into a write on a shared holder. The which code is fixed at
 * construction and picks a branch. Each branch casts the argument and then does one of three
 * things: it derives a value and stores it in state.value, it hands both argument and holder to a
 * helper, or it invokes a function already held in state. Branches that touch the holder directly
 * dereference it with !!, so a null holder throws NullPointerException there; branch 25 instead
 * skips the write. Every branch ends by returning Unit.
 */
package app.browser.ui3

import a2.y_2
import a2.z_2
import i1.a1
import layout.Bounds

/**
 * One-argument callback that writes a value derived from its argument into [state]; [which]
 * selects how the value is derived.
 */
class StateSetter private constructor(
    val which: Int,
    val state: a1<Any?>?,
) : Function1<Any?, Any?> {

    /**
     * The public constructor takes the holder first; any which above 28 falls to the last branch.
     */
    constructor(state: a1<Any?>?, which: Int) : this(which, state)

    override fun invoke(p1: Any?): Any? {
        val focusState: z_2
        when (which) {
            0 -> {
                val it = p1 as y_2
                // Writes Searchbar only when a() is true; a false result leaves the previous mode
                // in place. Branches 1 to 6 follow the same pattern but test b().
                if ((it as z_2).a()) {
                    val mode = ControlMode.Searchbar
                    state!!.value = mode
                }
                return Unit
            }
            1 -> {
                val it = p1 as y_2
                if ((it as z_2).b()) {
                    val mode = ControlMode.Home
                    state!!.value = mode
                }
                return Unit
            }
            2 -> {
                val it = p1 as y_2
                if ((it as z_2).b()) {
                    val mode = ControlMode.LeaveFullscreen
                    state!!.value = mode
                }
                return Unit
            }
            3 -> {
                val it = p1 as y_2
                if ((it as z_2).b()) {
                    val mode = ControlMode.Back
                    state!!.value = mode
                }
                return Unit
            }
            4 -> {
                val it = p1 as y_2
                if ((it as z_2).b()) {
                    val mode = ControlMode.Forward
                    state!!.value = mode
                }
                return Unit
            }
            5 -> {
                val it = p1 as y_2
                if ((it as z_2).b()) {
                    val mode = ControlMode.Reload
                    state!!.value = mode
                }
                return Unit
            }
            6 -> {
                val it = p1 as y_2
                if ((it as z_2).b()) {
                    val mode = ControlMode.ZoomOut
                    state!!.value = mode
                }
                return Unit
            }
            7 -> {
                // Branches 7, 8 and 10 store the Boolean argument unchanged; a non-Boolean
                // argument throws ClassCastException.
                val value = p1 as Boolean
                state!!.value = value
            }
            8 -> {
                val value = p1 as Boolean
                state!!.value = value
            }
            9 -> {
                val it = p1 as y_2
                // Unlike branches 1 to 6, this stores the result of b() whether it is true or
                // false.
                val value = (it as z_2).b()
                state!!.value = value
            }
            10 -> {
                val value = p1 as Boolean
                state!!.value = value
            }
            11 -> {
                val coordinates = p1 as s2.z_2
                // lower half of the packed size
                val height = (coordinates.k() and 0xffffffffL).toInt().toFloat()
                // Example: k() = 0x0000006400000032 keeps 50 after the mask, which becomes 50.0f
                // before r3.f_2.
                val dp = r3.f_2(height)
                state!!.value = dp
            }
            12 -> {
                val it = p1 as y_2
                focusState = it as z_2
                // Branches 12, 13, 14, 18, 20 and 22 leave the write to a0.p_2.w, which receives
                // the holder without a null check here.
                a0.p_2.w(focusState, state)
            }
            13 -> {
                val it = p1 as y_2
                focusState = it as z_2
                a0.p_2.w(focusState, state)
            }
            14 -> {
                val it = p1 as y_2
                focusState = it as z_2
                a0.p_2.w(focusState, state)
            }
            15 -> {
                // Here state holds a function rather than a value: it is called with the Boolean,
                // and the holder itself is not written.
                val value = p1 as Boolean
                (state!!.value as (Boolean) -> Any?).invoke(value)
            }
            16 -> {
                // Ignores the argument; repeated calls keep writing true.
                state!!.value = true
            }
            17 -> {
                val text = p1 as String
                state!!.value = text
            }
            18 -> {
                val it = p1 as y_2
                focusState = it as z_2
                a0.p_2.w(focusState, state)
            }
            19 -> {
                val type = (p1 as o2.p_2).a
                val target = state
                // Only types 4 and 5 change the holder; any other type leaves it as it is. Branch
                // 21 is identical.
                if (type == 4) {
                    target!!.value = true
                } else if (type == 5) {
                    target!!.value = false
                }
                return Unit
            }
            20 -> {
                val it = p1 as y_2
                focusState = it as z_2
                a0.p_2.w(focusState, state)
            }
            21 -> {
                val type = (p1 as o2.p_2).a
                val target = state
                if (type == 4) {
                    target!!.value = true
                } else if (type == 5) {
                    target!!.value = false
                }
                return Unit
            }
            22 -> {
                val it = p1 as y_2
                focusState = it as z_2
                a0.p_2.w(focusState, state)
            }
            23 -> {
                // The value's own class (R8's wc.y_2) is named nowhere else in the tree; it is
                // written as it comes.
                val value = p1
                state!!.value = value
            }
            24 -> {
                val choice = p1 as y0.g_2
                // When c is true, b is stored; otherwise a is stored.
                val value = if (choice.c) choice.b else choice.a
                state!!.value = value
            }
            25 -> {
                val list = p1 as List<*>
                val target = state
                // The one branch that skips the write instead of throwing when the holder is null.
                if (target != null) {
                    target.value = list
                }
                return Unit
            }
            26 -> {
                // As in branch 15, the holder's current value is called, here with the b2.b_2
                // argument.
                val offset = p1 as b2.b_2
                (state!!.value as (Any?) -> Any?).invoke(offset)
            }
            27 -> {
                val coordinates = p1 as s2.z_2
                // I(0L) packs two Float bit patterns, upper 32 bits for x and lower 32 for y; k()
                // packs two 32-bit integers that are added to x and y respectively.
                val position = coordinates.I(0L)
                // toInt truncates toward zero, so an x of 10.7f becomes 10.
                val left = Float.fromBits((position shr 32).toInt()).toInt()
                val top = Float.fromBits((position and 0xffffffffL).toInt()).toInt()
                val right = (coordinates.k() shr 32).toInt() + left
                val bottom = (0xffffffffL and coordinates.k()).toInt() + top
                // Example: position (10.7f, 20.2f) with k() halves 100 and 50 gives Bounds(10,
                // 110, 20, 70), in the order left, right, top, bottom.
                val bounds = Bounds(left, right, top, bottom)
                state!!.value = bounds
            }
            28 -> {
                val coordinates = p1 as s2.z_2
                // Computes the same bounds as branch 27, but calls I(0L) once per coordinate
                // instead of once overall.
                val bounds = Bounds(
                    Float.fromBits((coordinates.I(0L) shr 32).toInt()).toInt(),
                    Float.fromBits((coordinates.I(0L) shr 32).toInt()).toInt() + (coordinates.k() shr 32).toInt(),
                    Float.fromBits((coordinates.I(0L) and 0xffffffffL).toInt()).toInt(),
                    Float.fromBits((coordinates.I(0L) and 0xffffffffL).toInt()).toInt() + (0xffffffffL and coordinates.k()).toInt(),
                )
                state!!.value = bounds
            }
            else -> {
                val coordinates = p1 as s2.z_2
                // Every which above 28 lands here and produces the same result as branch 28.
                val bounds = Bounds(
                    Float.fromBits((coordinates.I(0L) shr 32).toInt()).toInt(),
                    Float.fromBits((coordinates.I(0L) shr 32).toInt()).toInt() + (coordinates.k() shr 32).toInt(),
                    Float.fromBits((coordinates.I(0L) and 0xffffffffL).toInt()).toInt(),
                    Float.fromBits((coordinates.I(0L) and 0xffffffffL).toInt()).toInt() + (0xffffffffL and coordinates.k()).toInt(),
                )
                state!!.value = bounds
            }
        }
        // Branches that did not return early reach this shared return.
        return Unit
    }
}
