// Stand-in for androidx.compose.ui.semantics: the semantics block runs on a property receiver
// that keeps what it sets; a content description set there is recorded like an icon's.
package androidx.compose.ui.semantics

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.ValueElement
import v1.p_2

/** The properties a semantics block sets, by name. */
open class SemanticsPropertyReceiver {
    val properties = LinkedHashMap<String, Any?>()
}

var SemanticsPropertyReceiver.contentDescription: String
    get() = properties["contentDescription"] as String? ?: ""
    set(value) { properties["contentDescription"] = value }

var SemanticsPropertyReceiver.role: Role
    get() = properties["role"] as Role
    set(value) { properties["role"] = value }

var SemanticsPropertyReceiver.stateDescription: String
    get() = properties["stateDescription"] as String? ?: ""
    set(value) { properties["stateDescription"] = value }

var SemanticsPropertyReceiver.selected: Boolean
    get() = properties["selected"] as Boolean? ?: false
    set(value) { properties["selected"] = value }

var SemanticsPropertyReceiver.progressBarRangeInfo: ProgressBarRangeInfo
    get() = properties["progressBarRangeInfo"] as ProgressBarRangeInfo
    set(value) { properties["progressBarRangeInfo"] = value }

var SemanticsPropertyReceiver.collectionInfo: CollectionInfo
    get() = properties["collectionInfo"] as CollectionInfo
    set(value) { properties["collectionInfo"] = value }

var SemanticsPropertyReceiver.verticalScrollAxisRange: ScrollAxisRange
    get() = properties["verticalScrollAxisRange"] as ScrollAxisRange
    set(value) { properties["verticalScrollAxisRange"] = value }

fun SemanticsPropertyReceiver.indexForKey(mapping: (Any) -> Int) { properties["indexForKey"] = mapping }
fun SemanticsPropertyReceiver.scrollBy(label: String? = null, action: ((Float, Float) -> Boolean)?) { properties["scrollBy"] = action }
fun SemanticsPropertyReceiver.scrollToIndex(label: String? = null, action: (Int) -> Boolean) { properties["scrollToIndex"] = action }
fun SemanticsPropertyReceiver.heading() { properties["heading"] = true }

@JvmInline
value class Role(val value: Int) {
    companion object {
        val Button = Role(0)
        val Checkbox = Role(1)
        val Switch = Role(2)
        val RadioButton = Role(3)
        val Tab = Role(4)
        val Image = Role(5)
        val DropdownList = Role(6)
    }
}

class ProgressBarRangeInfo(val current: Float, val range: ClosedFloatingPointRange<Float>, val steps: Int = 0)
class CollectionInfo(val rowCount: Int, val columnCount: Int)
class ScrollAxisRange(val value: () -> Float, val maxValue: () -> Float, val reverseScrolling: Boolean = false)
class AccessibilityAction<T : Function<Boolean>>(val label: String?, val action: T?)

object SemanticsActions {
    const val OnClick = "OnClick"
    const val ScrollBy = "ScrollBy"
}

/** semantics { }: runs the block now; a content description it sets is shown like an icon's. */
fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): p_2 {
    val receiver = SemanticsPropertyReceiver().apply(properties)
    return v1.a_2.wrap(then(ValueElement("semantics", receiver.properties)))
}

fun Modifier.clearAndSetSemantics(properties: SemanticsPropertyReceiver.() -> Unit): p_2 = semantics(false, properties)
