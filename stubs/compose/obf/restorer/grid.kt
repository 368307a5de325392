// Stand-in for LazyGridScope's item/items with their defaults, under the name the restorer gave
// them (grid.GridScopes), on the stand-in's grid content j0.f_2.
@file:Suppress("UNUSED_PARAMETER")
package grid

object GridScopes {
    /** items(count, itemContent): content(scope, index, composer, changed) for each index. */
    @JvmStatic fun items(scope: j0.f_2, count: Int, itemContent: Any) =
        scope.c.c(count, j0.e_2(null, j0.f_2.e, j0.n_2.f, itemContent))

    /** item(key, content); mask bit 0 leaves key at its default (null). */
    @JvmStatic fun item(scope: j0.f_2, key: Any?, content: Any, mask: Int) =
        scope.item(if ((mask and 1) != 0) null else key, content)
}
