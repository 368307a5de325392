/*
 * Renders one of three link blocks, chosen by variant, and routes every link through onOpenLink.
 * Variant 0 draws a privacy policy action row and variant 1 a terms and conditions row. Each row
 * remembers a CallbackAction built from its variant and the callback, and builds its vector icon
 * only while a shared static cache is still null. Any other variant, including every instance made
 * by the view-model constructor, creates a column node and fills it with debug link rows whose
 * URLs come from ZeusAppViewModel.urlFor.
 */
package app.settings

import app.debug.DebugLinks
import app.icons.IconCache
import app.main.ZeusAppViewModel
import app.outlines.ComposeOutlines
import app.ads2.ScreenType
import app.rows.SettingsRows
import app.snippet.TextSnippetIcon
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import graphics.ColorValue
import graphics.SolidFill
import layout.Arrangements
import layout.ColumnPolicy
import node.NodeSetters
import runtime.ComposeHelpers
import runtime.ComposerCompanion
import runtime.ComposerImpl
import ui.Alignments
import ui.ModifierCompanion
import ui.Modifiers
import vector.IconBuilder
import vector.PathBuilder

class LegalLinksItems(
    val variant: Int,
    val onOpenLink: (String) -> Unit,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The viewModel argument is not stored, and this constructor always fixes variant at 2, so
     * such instances take the else branch and draw the debug link column.
     */
    constructor(viewModel: ZeusAppViewModel, onOpenLink: (String) -> Unit) : this(2, onOpenLink)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        receiver: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        // This value is held once so each branch can test by identity whether the remembered slot
        // still holds the Empty marker and a fresh action must be stored.
        val empty = ComposerCompanion.Empty
        val callback = onOpenLink
        when (variant) {
            0 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int
                // With changed = 0x10 the second argument is false (0x10 and 0x11 = 16) and the
                // first is 0; when shouldExecute returns false, skipToGroupEnd runs in place of
                // building the row.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val label = u3_2.S(R.string.privacy_policy, composer)
                    // The action is rebuilt when the callback differs from the last pass or the
                    // slot is still Empty; otherwise the stored CallbackAction is reused, so the
                    // row receives the same instance across passes.
                    val callbackChanged = composer.changed(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === empty) {
                        action = CallbackAction(0, callback)
                        composer.updateRememberedValue(action)
                    }
                    // IconCache.privacyTip is static, so the path is built only while it is null;
                    // after that, later calls from any instance reuse the stored icon.
                    var icon = IconCache.privacyTip
                    if (icon == null) {
                        val builder = IconBuilder(
                            name = "Filled.PrivacyTip",
                            defaultWidth = 24.0f,
                            defaultHeight = 24.0f,
                            viewportWidth = 24.0f,
                            viewportHeight = 24.0f,
                            autoMirror = false,
                        )
                        val fill = SolidFill(ColorValue.black)
                        // The outline starts at the top point (12, 1), runs to (3, 5), drops 6
                        // units to (3, 11), curves to the bottom at (12, 23) and rises to (21, 11)
                        // before returning via y 5. The two later subpaths are rectangles spanning
                        // x 11..13, one over y 7..9 and one over y 11..17.
                        val path = PathBuilder()
                        path.moveTo(12.0f, 1.0f)
                        path.lineTo(3.0f, 5.0f)
                        path.verticalLineToRelative(6.0f)
                        path.curveToRelative(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f)
                        path.curveToRelative(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f)
                        path.verticalLineTo(5.0f)
                        path.lineTo(12.0f, 1.0f)
                        path.lineTo(12.0f, 1.0f)
                        path.close()
                        path.moveTo(11.0f, 7.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.verticalLineTo(7.0f)
                        path.close()
                        path.moveTo(11.0f, 11.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineToRelative(6.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.verticalLineTo(11.0f)
                        path.close()
                        IconBuilder.addPath(builder, path.nodes, fill)
                        icon = builder.build()
                        IconCache.privacyTip = icon
                    }
                    // The cast relies on the remembered slot holding a CallbackAction, either the
                    // one stored above or one stored on an earlier pass.
                    SettingsRows.actionRow(null, false, label, action as () -> Unit, icon, composer, 0, 3)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val label = u3_2.S(R.string.terms_and_conditions, composer)
                    val callbackChanged = composer.changed(callback)
                    var action = composer.rememberedValue()
                    if (callbackChanged || action === empty) {
                        action = CallbackAction(1, callback)
                        composer.updateRememberedValue(action)
                    }
                    // TextSnippetIcon.cached follows the same rule as the privacy icon, where the
                    // icon is built and stored only while the cache is null; this is the only icon
                    // in the file that sets autoMirror to true.
                    var icon = TextSnippetIcon.cached
                    if (icon == null) {
                        val builder = IconBuilder(
                            name = "AutoMirrored.Filled.TextSnippet",
                            defaultWidth = 24.0f,
                            defaultHeight = 24.0f,
                            viewportWidth = 24.0f,
                            viewportHeight = 24.0f,
                            autoMirror = true,
                        )
                        val fill = SolidFill(ColorValue.black)
                        val path = PathBuilder()
                        // The outer subpath spans x 3..21 and y 3..21 with rounded corners and a
                        // cut corner near (20.41, 8.41). The inner subpaths are bars: one from x 7
                        // to 14 at y 7..9, and two from x 7 to 17 at y 15..17 and y 11..13.
                        path.moveTo(20.41f, 8.41f)
                        path.lineToRelative(-4.83f, -4.83f)
                        path.curveTo(15.21f, 3.21f, 14.7f, 3.0f, 14.17f, 3.0f)
                        path.horizontalLineTo(5.0f)
                        path.curveTo(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f)
                        path.verticalLineToRelative(14.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(14.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.verticalLineTo(9.83f)
                        path.curveTo(21.0f, 9.3f, 20.79f, 8.79f, 20.41f, 8.41f)
                        path.close()
                        path.moveTo(7.0f, 7.0f)
                        path.horizontalLineToRelative(7.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineTo(7.0f)
                        path.verticalLineTo(7.0f)
                        path.close()
                        path.moveTo(17.0f, 17.0f)
                        path.horizontalLineTo(7.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineToRelative(10.0f)
                        path.verticalLineTo(17.0f)
                        path.close()
                        path.moveTo(17.0f, 13.0f)
                        path.horizontalLineTo(7.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineToRelative(10.0f)
                        path.verticalLineTo(13.0f)
                        path.close()
                        IconBuilder.addPath(builder, path.nodes, fill)
                        icon = builder.build()
                        TextSnippetIcon.cached = icon
                    }
                    SettingsRows.actionRow(null, false, label, action as () -> Unit, icon, composer, 0, 3)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Column node that holds the debug link rows
                    val measurePolicy = ColumnPolicy.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHash
                    // This folds the composite key hash into an Int by xor-ing it with itself
                    // shifted right by 32; toInt then keeps the low 32 bits.
                    val keyHash = (compositeKeyHash xor (compositeKeyHash ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap()
                    val modifier = Modifiers.materialize(composer, ModifierCompanion.empty)
                    val factory = NodeSetters.factory
                    // The node is opened first, then created when composer.inserting is true or
                    // reused otherwise. Only after that are the measure policy, local map, key
                    // hash and modifier set on it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.set(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs from it, so an unchanged node skips updateKeyHash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeOutlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.set(composer, modifier, NodeSetters.setModifier)
                    val introUrl = ZeusAppViewModel.urlFor(ScreenType.Intro)
                    val linkCallback = onOpenLink
                    DebugLinks.linkRow(introUrl, null, "Intro screen", linkCallback, composer, 3456)
                    DebugLinks.linkRow(ZeusAppViewModel.urlFor(ScreenType.BuyDefault), null, "Default Purchase screen", linkCallback, composer, 3456)
                    DebugLinks.linkRow(ZeusAppViewModel.urlFor(ScreenType.DebugScreen), null, "debug_screen_url", linkCallback, composer, 3456)
                    DebugLinks.linkRow(ZeusAppViewModel.urlFor(ScreenType.LocalDebugScreen), null, "local_debug_screen_url", linkCallback, composer, 3456)
                    DebugLinks.linkRow("chrome://crash", null, "Crash webview screen", linkCallback, composer, 3462)
                    // end(true) comes after all five rows and closes what startReusableNode
                    // opened.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
