package app.ui.content

/**
 * A lazy grid item's span: the item's span lambda applied to the grid's item scope (was kind 22 of
 * DispatchLambda, which hands it on; LazyListHelpers.addItemWithContent builds it).
 */
class GridSpanLambda(@JvmField val captured: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = (captured as (Any?) -> Any?)(p1)
}
