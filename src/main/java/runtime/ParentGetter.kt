/*
 * Exposes ViewParent.getParent as a function value readable as a static field from Java.
 */
package runtime

import android.view.ViewParent

object ParentGetter {
    @JvmField
    val PARENT_GETTER: ViewParent.() -> ViewParent? = ViewParent::getParent
}
