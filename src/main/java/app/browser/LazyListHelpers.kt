package app.browser

import app.ui.content.GridSpanLambda
import app.ui6.NullContentType

/**
 * Lazy-list helpers: dialog items, items with content, sections, headers, prefetch.
 * (Functions of the merged app.browser.MiscUtils, moved into their own object.)
 */
object LazyListHelpers {
    fun addDialogItem(scope: i0.g_2, content: Function3<*, *, *, *>) {
        scope.b.c(
            1,
            i0.e_2(
                null,
                NullContentType(),
                q1.b_2(
                    i0.f_2(
                        0,
                        content
                    ),
                    true,
                    -857469575
                )
            )
        )
    }

    /**
     * Flag bit 2 drops the lambda. For example, flags = 2 uses the default j0.f_2.e instead.
     * builder.d is set only when a lambda remains.
     */
    fun addItemWithContent(
        builder: j0.f_2,
        lambda: kp.k_2?,
        content: q1.b_2,
        flags: Int
    ) {
        var itemLambda = lambda
        if ((flags and 2) != 0) {
            itemLambda = null
        }
        builder.c.c(
            1,
            j0.e_2(
                null,
                if (itemLambda != null) GridSpanLambda(
                    itemLambda
                ) else j0.f_2.e,
                NullContentType(),
                q1.b_2(
                    i0.f_2(
                        1,
                        content
                    ),
                    true,
                    -291643851
                )
            )
        )
        if (itemLambda != null) {
            builder.d = true
        }
    }

    fun addSection(
        scope: i0.g_2,
        i: Int,
        dispatcher: kp.k_2?,
        content: q1.b_2,
        flags: Int
    ) {
        // Flag bit 2 passes a null dispatcher, the same rule as addItemWithContent.
        scope.o(
            i,
            if ((flags and 2) != 0) null else dispatcher,
            i0.p_2.f,
            content
        )
    }

    fun addHeader(
        builder: j0.f_2,
        i: Int,
        content: q1.b_2
    ) {
        builder.c.c(
            i,
            j0.e_2(
                null,
                j0.f_2.e,
                j0.n_2.f,
                content
            )
        )
    }
}
