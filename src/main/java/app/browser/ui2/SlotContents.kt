package app.browser.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import app.search3.SourceLabel
import app.search3.WebsiteSuggestion
import app.ui.IconComposable
import app.ui10.FaviconImage
import runtime.Composer
import ui.ModifierRoot

/**
 * A chip's leading content: kind 8 a suggestion's icon (a website's favicon, else the search icon),
 * kind 9 the given content, or nothing when there is none.
 * (Kinds 8 and 9 of the R8-merged app.compose.lambdas.ComposeLambdaHost, moved into their own class;
 * the hub hands them on.)
 */
class SlotContents(val caseIndex: Int, val captured: Any?) : kp.o_2 {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val modifierRoot = ModifierRoot.INSTANCE
        when (caseIndex) {
            8 -> {
                val label = this.captured as SourceLabel
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Website suggestions show their favicon; every other label falls back to the
                    // shared search icon.
                    if (label is WebsiteSuggestion) {
                        composer.startReplaceGroup(1657249108)
                        // The tint takes FaviconImage's default.
                        FaviconImage(label.url, androidx.compose.foundation.layout.d_2.h(modifierRoot, 24f))
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1657404232)
                        IconComposable.Icon(
                            Icons.Filled.Search,
                            "Search",
                            null,
                            0L,
                            composer,
                            48,
                            12,
                        )
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                @Suppress("UNCHECKED_CAST")
                val leftCallback = this.captured as ((Composer, Int) -> Unit)?
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // A null callback still opens and closes an empty group, so the group
                    // structure matches in both branches.
                    if (leftCallback == null) {
                        composer.startReplaceGroup(-136409619)
                    } else {
                        composer.startReplaceGroup(-1805515628)
                        leftCallback.invoke(composer, 0)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
        return Unit
    }
}
