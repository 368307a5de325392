/*
 * Collects static helpers on an abstract class whose subclasses supply create(). DraggableBox and
 * ClickableListItem share one Compose pattern. Each opens a group with a fixed key and folds each
 * argument's change state and defaults into bit flags. It then either skips, or resolves defaults
 * and emits content, and finally gives the restart scope a lambda holding the resolved values. The
 * other helpers forward list factories to CollectionHelpers, check index ranges, binary-search a
 * list, build reflective signature text and type substitution maps, and map log levels.
 */
package app.ui10

import app.ui.l2_2
import androidx.compose.foundation.gestures.DraggableElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import java.lang.reflect.Method
import java.util.Collections

abstract class ComponentUtils {

    abstract fun create(): x5.c1

    companion object {

        @JvmStatic
        fun indicesOf(collection: Collection<*>): qp.g_2 =
            qp.g_2(0, collection.size - 1, 1)

        // Horizontally draggable list; the composer groups and restart scope are written out explicitly.
        @JvmStatic
        fun DraggableBox(
            modifier: v1.p_2,
            enabled: Boolean,
            orientation: g0.f_2,
            content: kp.k_2,
            composer: i1.r_2,
            changed: Int,
            defaults: Int,
        ) {
            composer.d0(1030669760)
            val modifierDefault = defaults and 1
            var dirty: Int
            var currentModifier: v1.p_2
            // Fills the low three bits for the modifier: a defaulted modifier forces 6, an unset
            // group gets 4 or 2 depending on composer.f, and bits the caller already set are kept.
            if (modifierDefault != 0) {
                dirty = changed or 6
                currentModifier = modifier
            } else if ((changed and 6) == 0) {
                currentModifier = modifier
                dirty = changed or (if (composer.f(modifier)) 4 else 2)
            } else {
                currentModifier = modifier
                dirty = changed
            }
            // Example: modifier bits 2, the fixed 0x5b0 and content 8192 make dirtyAll and 0x2493
            // equal 0x2492 (9362), so the second argument of S is false; content 16384 or modifier
            // 4 make it true.
            val dirtyAll = dirty or 0x5b0 or (if (composer.h(content)) 16384 else 8192)
            var currentEnabled = enabled
            val currentOrientation: g0.f_2
            if (composer.S(dirtyAll and 1, (dirtyAll and 0x2493) != 9362)) {
                composer.X()
                val passedDirty: Int
                // When bit 0 of changed is set and B returns false, the passed orientation is
                // kept; otherwise a defaulted modifier becomes v1.m_2.f, orientation becomes
                // g0.i_2.a and enabled becomes true.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    // Clearing bits 10 to 12 leaves content bits 13 and 14, which the call below
                    // shifts by 15 into 0x70000000.
                    passedDirty = dirtyAll and 0x1c00.inv()
                    currentOrientation = orientation
                } else {
                    currentModifier = if (modifierDefault != 0) v1.m_2.f else currentModifier
                    currentOrientation = g0.i_2.a
                    passedDirty = dirtyAll and 0x1c00.inv()
                    currentEnabled = true
                }
                composer.q()
                val listState: i0.v_2
                // Each branch opens its own group key and closes it with p(false); only the
                // enabled branch builds the state through i0.y_2.a with composer, while the
                // disabled one constructs i0.v_2(0, 0) after closing its group.
                if (currentEnabled) {
                    composer.b0(-1663795497)
                    listState = i0.y_2.a(0, composer, 3)
                    composer.p(false)
                } else {
                    composer.b0(-1663794577)
                    composer.p(false)
                    listState = i0.v_2(0, 0)
                }
                // When P returns the i1.m_2.a value, a scope is created with i1.b_2.o and handed
                // to m0; otherwise the value P returned is used.
                var scopeSlot = composer.P()
                val empty = i1.m_2.a
                if (scopeSlot === empty) {
                    scopeSlot = i1.b_2.o(composer)
                    composer.m0(scopeSlot)
                }
                val coroutineScope = scopeSlot as fs.a0_2
                val dragOrientation = c0.a1.Horizontal
                // The non-short-circuit or calls both h and f on every pass; with || the call to f
                // would be skipped whenever h returns true. The gg.l callback is rebuilt only if
                // either is true or its slot is empty.
                val invalid = composer.h(coroutineScope) or composer.f(listState)
                var onDeltaSlot = composer.P()
                if (invalid || onDeltaSlot === empty) {
                    onDeltaSlot = gg.l(coroutineScope, listState, 2)
                    composer.m0(onDeltaSlot)
                }
                val draggableState = c0.i0_2.b(onDeltaSlot as kp.k_2, composer)
                val onDragStarted = c0.i0_2.a
                val onDragStopped = c0.i0_2.b
                // The same listState reaches both the drag callback and tt.l.d.
                tt.l.d(
                    p4.d_2.p(
                        DraggableElement(draggableState, dragOrientation, true, null, false, onDragStarted, onDragStopped, false),
                        currentModifier
                    ),
                    listState, null, currentOrientation, null,
                    null, false, null, content, composer, (passedDirty shl 15) and 0x70000000, 492
                )
            } else {
                composer.V()
                currentOrientation = orientation
            }
            // Runs on both paths; g0.s_2 captures the resolved modifier, enabled and orientation
            // plus the raw changed and defaults.
            val restartScope = composer.t()
            if (restartScope != null) {
                restartScope.d = g0.s_2(currentModifier, currentEnabled, currentOrientation, content, changed, defaults)
            }
        }

        @JvmStatic
        fun lastIndexOf(list: List<*>): Int = list.size - 1

        @JvmStatic
        fun ClickableListItem(
            onClick: kp.a_2,
            enabled: Boolean,
            selected: Boolean,
            modifier: v1.p_2,
            headlineContent: kp.n_2,
            supportingContent: kp.n_2?,
            leadingContent: kp.n_2?,
            firstScale: Float,
            secondScale: Float,
            firstColor: Long,
            secondColor: Long,
            thirdColor: Long,
            colors: aa.c2_2,
            composer: i1.r_2,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            composer.d0(-1323238995)
            // Each parameter owns a bit group in dirty; a group the caller left at zero is filled
            // from a composer check, the lower value meaning that check returned false, for
            // example 4 or 2 for onClick.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.h(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            val enabledDefault = defaults and 2
            if (enabledDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(enabled)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(selected)) 256 else 128)
            }
            val modifierDefault = defaults and 8
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(headlineContent)) 16384 else 8192)
            }
            // The 0x30000 group is always set; with supportingDefault the word becomes 0x1b0000 or
            // dirty, that is 0x30000 plus 0x180000.
            var dirtyAll = 0x30000 or dirty
            val supportingDefault = defaults and 0x40
            var currentSupporting = supportingContent
            if (supportingDefault != 0) {
                dirtyAll = 0x1b0000 or dirty
            } else if ((0x180000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composer.h(supportingContent)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirtyAll = dirtyAll or (if (composer.h(leadingContent)) 8388608 else 4194304)
            }
            val firstScaleDefault = defaults and 0x100
            if (firstScaleDefault != 0) {
                dirtyAll = dirtyAll or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirtyAll = dirtyAll or (if (composer.c(firstScale)) 67108864 else 33554432)
            }
            val secondScaleDefault = defaults and 0x200
            if (secondScaleDefault != 0) {
                dirtyAll = dirtyAll or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirtyAll = dirtyAll or (if (composer.c(secondScale)) 536870912 else 268435456)
            }
            // With thirdColorDefault the word is replaced by 402, which is 0x12 plus 0x180, so the
            // incoming changed1 bits are dropped there.
            var dirtyHigh = changed1 or 0x12
            val thirdColorDefault = defaults and 0x1000
            if (thirdColorDefault != 0) {
                dirtyHigh = 402
            } else if ((changed1 and 0x180) == 0) {
                dirtyHigh = dirtyHigh or (if (composer.e(thirdColor)) 256 else 128)
            }
            val dirtyHighAll = dirtyHigh or 0x400
            // Assigned on every path below; a defaulted enabled (defaults value 2) becomes true
            // when defaults are applied.
            var currentEnabled = false
            var currentFirstScale = firstScale
            var currentSecondScale = secondScale
            var currentFirstColor = firstColor
            var currentSecondColor = secondColor
            var currentThirdColor = thirdColor
            val currentColors: aa.c2_2
            // The second word always holds 0x12 and 0x400, so masked with 0x493 it equals 1170
            // (0x492) exactly when bit 7 (128) is set and bit 0 is clear, as with a defaulted
            // third color.
            if (composer.S(dirtyAll and 1, (0x12492493 and dirtyAll) != 306783378 || (dirtyHighAll and 0x493) != 1170)) {
                composer.X()
                val passedDirty: Int
                // Here enabled and colors come from the arguments and every other value keeps its
                // passed form.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    // Clears bits 1 to 6 and 10 to 12; bits 7 to 9 survive and are shifted by 3
                    // into 0x1c00 of listItem's second flag word.
                    passedDirty = dirtyHighAll and 0x1c7e.inv()
                    currentEnabled = enabled
                    currentColors = colors
                } else {
                    if (enabledDefault == 0) {
                        currentEnabled = enabled
                    } else {
                        currentEnabled = true
                    }
                    if (modifierDefault != 0) {
                        currentModifier = v1.m_2.f
                    }
                    // Defaulted supporting content becomes null, and defaulted scales become 0.96f
                    // and 0.98f.
                    currentSupporting = if (supportingDefault != 0) null else currentSupporting
                    if (firstScaleDefault != 0) {
                        currentFirstScale = 0.96f
                    }
                    currentSecondScale = if (secondScaleDefault != 0) 0.98f else currentSecondScale
                    val colorSchemeLocal = aa.e0_2.a
                    // Both colors, and currentColors three lines down, are replaced whenever this
                    // branch runs, whatever was passed; the third color only when defaulted.
                    currentFirstColor = (composer.j(colorSchemeLocal) as aa.c0_2).m()
                    currentSecondColor = (composer.j(colorSchemeLocal) as aa.c0_2).g()
                    currentThirdColor = if (thirdColorDefault != 0) c2.u_2.k else currentThirdColor
                    currentColors = sb.a_2.g(composer)
                    passedDirty = dirtyHighAll and 0x1c7e.inv()
                }
                composer.q()
                // selected and the resolved colors reach the item only through this trailing
                // content built from eg.x_2; listItem receives neither directly.
                val trailingContent = q1.c_2.e(595723956, eg.x_2(5, onClick, currentColors, selected), composer)
                val shifted = dirtyAll shr 3
                // The packed flags move each group to its listItem argument slot: headline bits 13
                // to 15 shift right by 6 into 0x380, so 16384 becomes 256, and bits 28 to 30 shift
                // right by 27 into 0xe of the second word.
                SwipeRefreshBox.listItem(
                    onClick, currentEnabled, headlineContent, currentModifier, currentSupporting, leadingContent,
                    trailingContent, currentFirstScale, currentSecondScale, currentFirstColor, currentSecondColor,
                    currentThirdColor, 0L, 0L, 0L, 0.0f, null, false, 0.0f, 0L, composer,
                    ((dirtyAll shr 6) and 0x380) or ((dirtyAll and 0xe) or 0xc00000 or (dirtyAll and 0x70)) or
                        (dirtyAll and 0x1c00) or (shifted and 0xe000) or (shifted and 0x70000) or
                        (shifted and 0x380000) or ((dirtyAll shl 3) and 0x70000000),
                    ((dirtyAll shr 27) and 0xe) or ((passedDirty shl 3) and 0x1c00),
                    4178176
                )
            } else {
                composer.V()
                currentColors = colors
                currentEnabled = enabled
            }
            val restartScope = composer.t()
            // The lambda receives the resolved values along with the raw changed, changed1 and
            // defaults.
            if (restartScope != null) {
                restartScope.d = xd.f0_2(
                    onClick, currentEnabled, selected, currentModifier, headlineContent, currentSupporting,
                    leadingContent, currentFirstScale, currentSecondScale, currentFirstColor, currentSecondColor,
                    currentThirdColor, currentColors, changed, changed1, defaults
                )
            }
        }

        // FocusableClickable is app.ui10.FocusableClickable (its own file); this hands on to it.
        @JvmStatic
        fun FocusableClickable(enabled: Boolean, onClick: kp.a_2, interactionSource: aa.c2_2, composer: i1.r_2,
            changed: Int, defaults: Int) =
            app.ui10.FocusableClickable(enabled, onClick, interactionSource, composer, changed, defaults)

        /**
         * This and the next five list helpers only forward their arguments to the
         * CollectionHelpers function of the same name.
         */
        @JvmStatic
        fun simplifyList(list: List<Any?>): List<Any?> = CollectionHelpers.simplifyList(list)

        @JvmStatic
        fun listOfSingle(o: Any?): List<Any?> = CollectionHelpers.listOfSingle(o)

        @JvmStatic
        fun listOrEmpty(vararg elements: Any?): List<Any?> = CollectionHelpers.listOrEmpty(*elements)

        @JvmStatic
        fun mutableListOf(vararg elements: Any?): ArrayList<Any?> = CollectionHelpers.mutableListOf(*elements)

        @JvmStatic
        fun listOfNullable(o: Any?): List<Any?> = CollectionHelpers.listOfNullable(o)

        @JvmStatic
        fun arrayListOf(vararg elements: Any?): ArrayList<Any?> = CollectionHelpers.arrayListOf(*elements)

        @JvmStatic
        fun scaled(modifier: v1.p_2, scaleX: Float, scaleY: Float): v1.p_2 {
            // The same modifier comes back only when both scales are exactly 1.0f; any other
            // value, even 0.9999f, goes through androidx.compose.ui.graphics.a_2.c.
            return if (scaleX == 1.0f && scaleY == 1.0f) modifier else androidx.compose.ui.graphics.a_2.c(
                modifier,
                scaleX,
                scaleY,
                0.0f,
                null,
                524284
            )
        }

        @JvmStatic
        fun finish(builder: wo.b_2): wo.b_2 {
            // g runs and z is set before the check, so the passed builder is changed even when
            // wo.b_2.M is returned because i is not above zero.
            builder.g()
            builder.z = true
            return if (builder.i > 0) builder else wo.b_2.M
        }

        @JvmStatic
        fun methodSignature(method: Method): String {
            // Parameter type strings from gq.c_2.b are joined with no separator inside
            // parentheses, and the return type string follows the closing one.
            return method.name + method.parameterTypes.joinToString(
                prefix = "(",
                postfix = ")",
                separator = ""
            ) { gq.c_2.b(it) } + gq.c_2.b(method.returnType)
        }

        @JvmStatic
        fun binarySearch(list: ArrayList<*>, comparable: Comparable<*>?): Int {
            val size = list.size
            checkFromToIndex(list.size, size)
            // The list must be sorted in the order v9.j_2.d compares by. A miss returns
            // -(insertion point + 1): a key above every element of a 3-element list ends with low
            // = 3 and returns -4.
            var low = 0
            var high = size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val cmp = list[mid] as Comparable<*>?
                val diff = v9.j_2.d(cmp, comparable)
                if (diff < 0) low = mid + 1
                else if (diff > 0) high = mid - 1
                else return mid
            }
            return -(low + 1)
        }

        @JvmStatic
        fun checkFromToIndex(i: Int, i2: Int) {
            // i is the size and i2 the end index; (5, 6) throws IndexOutOfBoundsException, and any
            // negative i2 throws IllegalArgumentException first.
            if (i2 < 0) {
                throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($i2).")
            } else if (i2 > i) {
                throw IndexOutOfBoundsException("toIndex ($i2) is greater than size ($i).")
            }
        }

        /**
         * Both overflow helpers never return normally; each call throws a new ArithmeticException.
         */
        @JvmStatic
        fun throwCountOverflow() {
            throw ArithmeticException("Count overflow has happened.")
        }

        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        fun buildTypeSubstitution(from: aq.e_2, to: aq.e_2): qr.f0_2 {
            from.m().size
            to.m().size
            // Entries pair by position: zip stops at the shorter list, and toMap keeps the last
            // value when two from types are equal.
            val fromTypes = from.m().map { it.p() }
            val toTypes = to.m().map { ur.b_2.f(it.l()) }
            return qr.f0_2(1, (fromTypes zip toTypes).toMap())
        }

        @JvmStatic
        fun createBuilder(): wo.b_2 = wo.b_2(10)

        @JvmStatic
        fun toLogLevel(level: zb.f_2): yb.e_2 {
            // Maps by declaration position in zb.f_2, so reordering its constants changes the
            // result; any ordinal above 5 falls back to Unspecified, like 0.
            return when (level.ordinal) {
                0 -> yb.e_2.Unspecified
                1 -> yb.e_2.Debug
                2 -> yb.e_2.Info
                3 -> yb.e_2.Warn
                4 -> yb.e_2.Error
                5 -> yb.e_2.Critical
                else -> yb.e_2.Unspecified
            }
        }
    }
}
