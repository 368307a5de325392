/*
 * Dispatches one three-argument call to one of several fixed bodies, chosen by the index given at
 * construction. Most bodies treat the arguments as a receiver scope, a Composer and an int mask.
 * They then either emit a small piece of UI (icons, labels, spacers, a divider, a snackbar, or a
 * row holding a play icon and text) or tell the composer to skip the group. Three bodies instead
 * take a retry context, a request or request builder, and a response or Throwable, and return the
 * result of an HttpRequestRetryConfig call. The only state is the index; each call otherwise
 * touches just the composer it receives.
 */
package app.browser.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import app.dispatch3.TextStyle
import app.helpers.getArrowForwardIcon
import app.helpers.getDownloadIcon
import app.media.PlayCircleIcon
import app.reflect.SnackbarContent
import app.rss.RssIcons
import app.typeface.KeyboardIcon
import app.ui.ColorScheme
import app.ui.ContentColorLocal
import app.ui.IconComposable
import app.ui.LocalTypography
import app.ui.MaterialText
import app.ui.TextStyleHolder
import app.ui4.AppUiHelpers
import app.ui5.AppDivider
import app.ui5.ItemState
import app.util.getEditIcon
import androidx.compose.foundation.layout.Paddings
import androidx.compose.foundation.layout.Sizes
import app.graphics.ButtonColors
import app.graphics.ColorFactory
import com.mivodex.zeus.R
import com.google.ads.interactivemedia.v3.impl.PainterResources
import com.google.android.gms.internal.measurement.IconFactory
import com.google.android.gms.internal.measurement.StringResources
import com.google.android.gms.internal.play_billing.IconSlot
import compose.layout.Arrangement
import compose.layout.BoxScope
import compose.layout.EdgeInsets
import compose.layout.LayoutScope
import compose.layout.RowLayouts
import compose.layout.Spacers
import app.runtime.Composer
import app.runtime.ComposeHelpers
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpRetryShouldRetryContext
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import app.playicons.PlayIcons
import kp.o_2 as ComposeFunction3
import app.closeicons.CloseIcons
import app.reloadicons.ErrorIcon
import app.node.ComposeNodeSetters
import app.modifier.Alignment
import app.modifier.Modifier2
import app.modifier.ModifierLayout
import app.hashing.HashUtil

// Composable content and retry predicate bodies, selected by index
class ComposeContentSwitch(@JvmField val index: Int) : ComposeFunction3 {
    /**
     * Each branch casts p1, p2 and p3 to the types it expects, so calling an instance with other
     * argument types throws ClassCastException. Only indices 14 to 16 return a value of their own.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Any index below 0 or above 28 reaches the else branch, because 7 to 28 are listed one by
        // one and 0 to 6 are caught by the range.
        when(index) {
            // Kinds 27 and 28 (the file chooser's Cancel and Empty) are app.actions2.FileChooserTexts now.
            27, 28 -> app.actions2.FileChooserTexts(index).invoke(p1, p2, p3)
            // Builds a horizontal row by hand, with padding values 12, 8, 12, 8, start arrangement
            // and vertical centering, and places a play icon and the play label in it.
            26 -> {
                val expanded = p1 as Boolean
                val composer = p2 as Composer
                val mask = p3 as Int
                // The body runs only when shouldExecute agrees. For example, mask 16 gives
                // arguments 0 and false, because 16 and 0x11 is 16, while mask 17 gives 1 and
                // true, because 17 and 0x11 is 17.
                if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    val playPadding = EdgeInsets(12f, 8f, 12f, 8f)
                    val playMod = Paddings.paddingValues(Modifier2.Empty, playPadding)
                    val playRow = RowLayouts.measurePolicy(
                        Arrangement.start,
                        Alignment.centerVertically,
                        composer,
                        54
                    )
                    // The composer's compound key hash is reduced to an Int here, and it is
                    // written to the node only when needed.
                    val playId = composer.compoundKeyHash
                    val playHash = (playId xor (playId ushr 32)).toInt()
                    val playComposed = composer.currentLocals()
                    val playMod2 = ModifierLayout.materialize(composer, playMod)
                    // Emit the row node and apply its policy, locals, key hash and modifier
                    composer.startReusableNode()
                    // A fresh node is created while the composer is inserting; otherwise the node
                    // already at this position is reused, and the setters below update it.
                    if (composer.inserting) composer.createNode(ComposeNodeSetters.create) else composer.useNode()
                    ComposeHelpers.set(composer, playRow, ComposeNodeSetters.setPolicy)
                    ComposeHelpers.set(composer, playComposed, ComposeNodeSetters.setLocals)
                    // The hash setter is skipped when the remembered value already equals
                    // playHash, so an unchanged key is not rewritten on recomposition.
                    if (composer.inserting || composer.rememberedValue() != playHash) {
                        HashUtil.setIfChanged(playHash, composer, playHash, ComposeNodeSetters.setHash)
                    }
                    // The modifier is materialized before the node starts and applied last, after
                    // the policy, locals and hash.
                    ComposeHelpers.set(composer, playMod2, ComposeNodeSetters.setModifier)
                    // Play icon
                    IconComposable.show(
                        PlayIcons.playArrowIcon(),
                        null,
                        Sizes.size(Paddings.padding(Modifier2.Empty, 0f, 0f, 8f, 0f, 11), 24f),
                        0L,
                        composer,
                        432,
                        8
                    )
                    // The label text comes from the play string resource; every optional argument
                    // is left at its zero or null value.
                    MaterialText.show(
                        StringResources.getString(R.string.play, composer),
                        null,
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer,
                        0,
                        0,
                        131070
                    )
                    // Closes the node opened by startReusableNode; the icon and text emitted
                    // between the two calls sit inside it, so the pair must stay matched.
                    composer.end(true)
                } else {
                    // When shouldExecute declines, nothing is emitted and the composer moves past
                    // this group. Every Compose branch in this method follows the same pattern.
                    composer.skipToGroupEnd()
                }
            }
            // Shows the empty string resource with 20 in the second padding slot. Its style is the
            // body style from LocalTypography, copied with the current content color's textColor.
            25 -> {
                val columnScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val mask = p3 as Int
                if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    MaterialText.show(
                        StringResources.getString(R.string.empty, composer),
                        Paddings.padding(Modifier2.Empty, 0f, 20f, 0f, 0f, 13),
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        TextStyle.copyWith(
                            (composer.consume(LocalTypography.local) as TextStyleHolder).bodyStyle,
                            (composer.consume(ContentColorLocal.local) as ColorScheme).textColor(),
                            0L, null, null, null, 0L, 0L, null, null, 16777214
                        ),
                        composer,
                        48,
                        0,
                        65532
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Shows the reload icon at size 60, with the reload string as its label.
            24 -> {
                val columnScope = p1 as BoxScope
                val composer = p2 as Composer
                var mask = p3 as Int
                if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    val reloadSize = Sizes.size(Modifier2.Empty, 60f)
                    val reloadStr = StringResources.getString(R.string.reload, composer)
                    IconComposable.show(
                        ErrorIcon.reloadIcon(),
                        reloadStr,
                        reloadSize,
                        0L,
                        composer,
                        384,
                        8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Forwards an ItemState to SnackbarContent. When bits 2 and 4 of the mask (value 6)
            // are both clear, the branch asks composer.changed and adds 4 if the state changed or
            // 2 if it did not. Example: mask 0 with a changed state becomes 4; 4 and 0x13 is 0,
            // not 18, so the body runs and SnackbarContent receives 4 and 14, which is 4.
            23 -> {
                val snackbarData = p1 as ItemState
                val composer = p2 as Composer
                var mask = p3 as Int
                if ((mask and 6) == 0) {
                    mask = mask or (if (composer.changed(snackbarData)) 4 else 2)
                }
                if (composer.shouldExecute(mask and 1, (mask and 0x13) != 18)) {
                    SnackbarContent.show(
                        snackbarData,
                        composer,
                        mask and 14
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Draws a divider padded symmetrically by 14, then the select_to_save text padded by
            // 16 in two slots. The text is colored with textColor and styled with the typography
            // body style.
            22 -> {
                val columnScope = p1 as LazyItemScope
                val composer = p2 as Composer
                var mask = p3 as Int
                if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    val innerCol = Paddings.paddingSymmetric(Modifier2.Empty, 0f, 14f, 1)
                    AppDivider.show(innerCol, 0f, 0L, composer, 6, 6)
                    val subStr = StringResources.getString(R.string.select_to_save, composer)
                    val subMod = Paddings.padding(Modifier2.Empty, 16f, 0f, 0f, 16f, 6)
                    val subDefaultStyle = (composer.consume(LocalTypography.local) as TextStyleHolder).bodyStyle
                    MaterialText.show(
                        subStr,
                        subMod,
                        (composer.consume(ContentColorLocal.local) as ColorScheme).textColor(),
                        0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        subDefaultStyle,
                        composer,
                        0,
                        0,
                        65528
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Emits only a spacer 40 units high.
            21 -> {
                val columnScope = p1 as LazyItemScope
                val composer = p2 as Composer
                var mask = p3 as Int
                if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    val sectionMod = Sizes.height(Modifier2.Empty, 40f)
                    Spacers.spacer(composer, sectionMod)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Shows the favorites string with the same color and style lookup as index 22, with 16
            // in three of the four padding slots.
            20 -> {
                val columnScope = p1 as LazyItemScope
                val composer = p2 as Composer
                var mask = p3 as Int
                if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    val sectionStr = StringResources.getString(R.string.favorites, composer)
                    val sectionMod = Paddings.padding(Modifier2.Empty, 16f, 16f, 0f, 16f, 4)
                    val sectionStyle = (composer.consume(LocalTypography.local) as TextStyleHolder).bodyStyle
                    MaterialText.show(
                        sectionStr,
                        sectionMod,
                        (composer.consume(ContentColorLocal.local) as ColorScheme).textColor(),
                        0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        sectionStyle,
                        composer,
                        0,
                        0,
                        65528
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // A delete icon with no size modifier. The literal "Icon" goes in the argument slot
            // that indices 9, 10 and 13 fill with a string resource.
            19 -> {
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                var mask = p3 as Int
                if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    val icon = IconFactory.deleteIcon()
                    val seed = "Icon"
                    IconComposable.show(icon, seed, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same shape as index 19, with the back-arrow icon and the literal "Close" in that
            // slot.
            18 -> {
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                var mask = p3 as Int
                if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    val icon = AppUiHelpers.buildArrowBackIcon()
                    val seed = "Close"
                    IconComposable.show(icon, seed, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Emits nothing; the branch only calls skipToGroupEnd when shouldExecute returns
            // false.
            17 -> {
                val columnScope = p1 as BoxScope
                val composer = p2 as Composer
                var mask = p3 as Int
                if (!composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
            }
            // Retry check on a response: passes the context, request and response straight to
            // HttpRequestRetryConfig.c and returns its result instead of Unit.
            16 -> {
                val httpRequest = p1 as HttpRetryShouldRetryContext
                val arg1 = p2 as HttpRequest
                val arg2 = p3 as HttpResponse
                return HttpRequestRetryConfig.c(httpRequest, arg1, arg2)
            }
            // Exception form of the retry check: takes the request builder and the Throwable and
            // returns the result of HttpRequestRetryConfig.h.
            15 -> {
                val httpRequest = p1 as HttpRetryShouldRetryContext
                val arg1 = p2 as HttpRequestBuilder
                val arg2 = p3 as Throwable
                return HttpRequestRetryConfig.h(httpRequest, arg1, arg2)
            }
            // Same argument types as index 16, routed to HttpRequestRetryConfig.f instead.
            14 -> {
                val httpRequest = p1 as HttpRetryShouldRetryContext
                val arg1 = p2 as HttpRequest
                val arg2 = p3 as HttpResponse
                return HttpRequestRetryConfig.f(httpRequest, arg1, arg2)
            }
            // A delete icon sized 30 with the delete string as its label. The else branch shows
            // the same icon and label but passes no size modifier.
            13 -> {
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                var mask = p3 as Int
                if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    val iconSize = Sizes.size(Modifier2.Empty, 30f)
                    val iconLabel = StringResources.getString(R.string.delete, composer)
                    IconComposable.show(
                        IconFactory.deleteIcon(),
                        iconLabel,
                        iconSize,
                        0L,
                        composer,
                        384,
                        8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // A forward-arrow icon with no label and no size modifier.
            12 -> {
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                var mask = p3 as Int
                if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    val icon = getArrowForwardIcon()
                    IconComposable.show(icon, null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // An unlabeled back-arrow icon; index 9 shows the same icon with the go_back label.
            11 -> {
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                var mask = p3 as Int
                if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    val icon = AppUiHelpers.buildArrowBackIcon()
                    IconComposable.show(icon, null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // A close icon labeled with the close string, with no size modifier.
            10 -> {
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                var mask = p3 as Int
                if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    val icon = CloseIcons.closeIcon()
                    val label = StringResources.getString(R.string.close, composer)
                    IconComposable.show(icon, label, null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                var mask = p3 as Int
                if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    val icon = AppUiHelpers.buildArrowBackIcon()
                    val label = StringResources.getString(R.string.go_back, composer)
                    IconComposable.show(icon, label, null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // A spacer 60 units high, taller than the 40 of index 21.
            8 -> {
                val columnScope = p1 as LazyItemScope
                val composer = p2 as Composer
                var mask = p3 as Int
                if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    val spacerMod = Sizes.height(Modifier2.Empty, 60f)
                    Spacers.spacer(composer, spacerMod)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Like index 17, emits no content; here the receiver is cast to LayoutScope.
            7 -> {
                val columnScope = p1 as LayoutScope
                val composer = p2 as Composer
                var mask = p3 as Int
                if (!composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
            }
            // Kinds 0 to 6 (the toolbar buttons) are now ToolbarIcons.
            in 0..6 -> ToolbarIcons(index).invoke(p1, p2, p3)
            else -> {
                // Fallback for every index below 0 or above 28: an unsized delete icon labeled
                // with the delete string.
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                val mask = p3 as Int
                if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    val deleteIcon = IconFactory.deleteIcon()
                    val deleteLabel = StringResources.getString(R.string.delete, composer)
                    IconComposable.show(deleteIcon, deleteLabel, null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Reached by every branch that does not return. The when is used as a statement, so the
        // results of the ToolbarIcons and FileChooserTexts calls are discarded and Unit is
        // returned.
        return Unit
    }
}
