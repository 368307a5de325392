/*
 * Renders a remote-control promotion screen through one callable object whose mode field picks
 * what invoke does. Mode 0 puts the color scheme's content color into the content-color local and
 * passes a fresh mode 1 instance to a composable lambda. Mode 1 emits the node tree: a header with
 * a title and two buttons, a feature list with cached vector icons, a divider, setup steps and a
 * store badge row. Mode 2 and any other value forward to Screens functions. Every node this code
 * opens follows the same start, create-or-reuse, policy, locals, key hash and modifier sequence,
 * and each is closed by its own endNode in reverse order.
 */
package app.compose

import actions.FileSizes
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import app.ui9.Unit
import buttons.Buttons
import chars.CharJVM
import clip.ModifierClips
import com.mivodex.zeus.R
import com.google.ads.interactivemedia.v3.impl.u_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.x4_2
import com.google.android.gms.internal.play_billing.o1_2
import dividers.Dividers
import app.support.AppHelpers
import extensions.TextUnit
import fonts.FontWeights
import kp.a_2 as ClickCallback
import kp.n_2 as Function2
import graphics.ButtonColors
import graphics.SolidColorBrush
import hashing.HashUtil
import icons.AppIcons
import images.ResourceImages
import java.util.Locale
import lambdas.ComposableLambdas
import app.core3.BundleFactory
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.ColumnWeight
import layout.RowLayout
import layout.Spacers
import locals.LocalValues
import material.ColorSchemeLocal
import app.ui.ContentColorLocal
import app.ui.LocalTypography
import app.ui.MaterialText
import node.UiNodeFactory
import prefs.AppPrefs
import remote.Screens
import runtime.ComposeHelpers
import runtime.Composer
import runtime.EmptyMarker
import scale.ContentScales
import screen.ScreenModifiers
import shapes.RoundedShapes
import app.data.StringFormat
import app.dispatch3.TextStyle
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierLayout
import vector.PathBuilder
import vector.VectorBuilder
import vector.VectorDefaults

/**
 * Holds the two values the screen passes down and the mode that selects which branch invoke runs.
 * Mode 0 builds a mode 1 copy for its content, so one class serves as both the wrapper and the
 * body.
 */
class RemoteControlScreen(
    @JvmField val navigator: AppPrefs,
    @JvmField val onAction: ClickCallback,
    @JvmField val mode: Int
) : Function2 {

    // The third argument is ignored; only the mode matters.
    constructor(navigator: AppPrefs, onAction: ClickCallback, unused: Int, mode: Int) : this(navigator, onAction, mode)

    /**
     * Takes the composer and the changed-flag integer as untyped arguments and casts them in each
     * branch. Every branch returns the same Unit instance, so callers get no value back. An
     * argument of the wrong type fails with ClassCastException at the cast.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val unitValue = Unit.instance
        return when (mode) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The low bit of changed, and whether its two low bits differ from 2, decide
                // whether the content runs. For changed = 2 the second argument is false and the
                // low bit is 0. For changed = 3 they are true and 1. When the content does not
                // run, skipToGroupEnd keeps what was emitted before.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val contentColorLocal = ContentColorLocal.local
                    // The content color comes from the scheme consumed through ColorSchemeLocal
                    // and is provided under ContentColorLocal. The body is a new instance in mode
                    // 1 that carries the same navigator and onAction.
                    ComposeHelpers.provideLocals(
                        LocalValues.provide(composer.consume(ColorSchemeLocal.local).contentColor(), contentColorLocal),
                        ComposableLambdas.create(1540600665, RemoteControlScreen(navigator, onAction, 1), composer),
                        composer,
                        56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                unitValue
            }

            // This branch runs for the instance that mode 0 hands to ComposableLambdas.create
            // together with the key 1540600665.
            1 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Root box
                    val fullSize = d_2.c
                    // The root box's modifier is derived from the composer and fullSize through
                    // ScreenModifiers, while the outer column below uses fullSize directly.
                    val screenModifier = ScreenModifiers.screenModifier(composer, fullSize)
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.box, false)
                    // The hash folds the key's upper 32 bits into its lower 32 before narrowing.
                    // For example, a key of 0x0000000100000002 xor 1 gives 0x0000000100000003,
                    // which becomes 3 as an Int. The same fold repeats for every node below.
                    val boxKey = composer.compoundKeyHash
                    val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
                    // Snapshot of the locals in effect at this point, written onto the node by the
                    // setLocals call further down.
                    val boxLocals = composer.currentLocals()
                    val boxModifier = ModifierLayout.materialize(composer, screenModifier)
                    val nodeFactory = UiNodeFactory.nodeFactory
                    composer.startReusableNode()
                    // While inserting, a new node comes from nodeFactory. Otherwise the node
                    // already at this position is reused. In both cases the policy, locals and
                    // modifier are passed to ComposeHelpers.set on every pass.
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    val setMeasurePolicy = UiNodeFactory.setMeasurePolicy
                    ComposeHelpers.set(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = UiNodeFactory.setLocals
                    ComposeHelpers.set(composer, boxLocals, setLocals)
                    val setKeyHash = UiNodeFactory.setKeyHash
                    // The key hash is written only on first insertion or when the remembered value
                    // differs from the freshly folded hash, so an unchanged node skips this
                    // update.
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        HashUtil.updateKeyHash(boxHash, composer, boxHash, setKeyHash)
                    }
                    val setModifier = UiNodeFactory.setModifier
                    ComposeHelpers.set(composer, boxModifier, setModifier)

                    // Outer column
                    val columnAlignment = Alignments.column
                    val columnArrangement = Arrangements.column
                    // The trailing integer given to each measurePolicy call varies by node: 48
                    // here, 54 for the header, 0 for the content row. It is passed on unchanged.
                    val outerPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, composer, 48)
                    val outerKey = composer.compoundKeyHash
                    val outerHash = (outerKey xor (outerKey ushr 32)).toInt()
                    val outerLocals = composer.currentLocals()
                    val outerModifier = ModifierLayout.materialize(composer, fullSize)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    ComposeHelpers.set(composer, outerPolicy, setMeasurePolicy)
                    ComposeHelpers.set(composer, outerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != outerHash) {
                        HashUtil.updateKeyHash(outerHash, composer, outerHash, setKeyHash)
                    }
                    ComposeHelpers.set(composer, outerModifier, setModifier)

                    // Header row: title and action buttons
                    val headerAlignment = Alignments.headerRow
                    // The header row uses its own arrangement with headerAlignment. The nested
                    // buttons row reuses headerAlignment, so the title and the buttons share one
                    // alignment value.
                    val headerPolicy = RowLayout.measurePolicy(Arrangements.header, headerAlignment, composer, 54)
                    val headerKey = composer.compoundKeyHash
                    val headerHash = (headerKey xor (headerKey ushr 32)).toInt()
                    val headerLocals = composer.currentLocals()
                    val modifierCompanion = ModifierCompanion.instance
                    val headerModifier = ModifierLayout.materialize(composer, modifierCompanion)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    ComposeHelpers.set(composer, headerPolicy, setMeasurePolicy)
                    ComposeHelpers.set(composer, headerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != headerHash) {
                        HashUtil.updateKeyHash(headerHash, composer, headerHash, setKeyHash)
                    }
                    ComposeHelpers.set(composer, headerModifier, setModifier)
                    val title = u3_2.S(R.string.control_your_tv_with_your_phone, composer)
                    val columnWeight = ColumnWeight.instance
                    // Weight 1.0 is applied to the title's modifier before a_2.l with 26. The
                    // buttons row that follows gets no weight, so the title is the only weighted
                    // child in the header.
                    val titleModifier = a_2.l(columnWeight.weight(modifierCompanion, 1.0f), 26f)
                    val typographyLocal = LocalTypography.local
                    // The headline style is consumed through LocalTypography. TextStyle.copy then
                    // receives it together with titleColor, 28 sp and the title weight.
                    val headline = composer.consume(typographyLocal).headline
                    val titleColor = ButtonColors.titleColor
                    val titleSize = TextUnit.sp(28)
                    val titleWeight = FontWeights.title
                    // Apart from the text, the modifier and the style, the Text arguments stay at
                    // 0L, null, false or 0. The trailing integers are passed through unchanged.
                    MaterialText.Text(
                        title, titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        TextStyle.copy(headline, titleColor, titleSize, titleWeight, null, null, 0L, 0L, null, null, 16777208),
                        composer, 0, 0, 65532
                    )

                    // Buttons row
                    val rowArrangement = Arrangements.row
                    // The buttons row nests inside the header row and uses the shared row
                    // arrangement. It is closed by the first of the two endNode calls after the
                    // header button.
                    val buttonsPolicy = RowLayout.measurePolicy(rowArrangement, headerAlignment, composer, 48)
                    val buttonsKey = composer.compoundKeyHash
                    val buttonsHash = (buttonsKey xor (buttonsKey ushr 32)).toInt()
                    val buttonsLocals = composer.currentLocals()
                    val buttonsModifier = ModifierLayout.materialize(composer, modifierCompanion)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    ComposeHelpers.set(composer, buttonsPolicy, setMeasurePolicy)
                    ComposeHelpers.set(composer, buttonsLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != buttonsHash) {
                        HashUtil.updateKeyHash(buttonsHash, composer, buttonsHash, setKeyHash)
                    }
                    ComposeHelpers.set(composer, buttonsModifier, setModifier)
                    // The click action is rebuilt when either navigator or onAction changed since
                    // the last pass. The non-short-circuit or makes both composer.changed and
                    // composer.changedInstance run on every pass.
                    val clickChanged = composer.changed(navigator) or composer.changedInstance(onAction)
                    var clickAction = composer.rememberedValue()
                    val empty = EmptyMarker.value
                    // EmptyMarker.value marks a slot that was never written, which forces creation
                    // on the first pass. For example, on the first pass the slot is empty, so a
                    // new action is stored. On the next pass with the same navigator and onAction,
                    // the stored instance is reused and iconButton sees the same callback object.
                    if (clickChanged || clickAction === empty) {
                        clickAction = RemoteClickAction(navigator, onAction, 0)
                        composer.updateRememberedValue(clickAction)
                    }
                    // The remembered value is typed Any?, hence the cast. In this code, the line
                    // above is the only place that writes this slot.
                    val onClick = clickAction as ClickCallback
                    val iconColor = ButtonColors.iconColor
                    // iconButton receives the remembered click action, iconColor and
                    // RemoteFeatureItems.buttonContent. Its other leading arguments stay null or
                    // false.
                    Buttons.iconButton(null, onClick, null, false, false, iconColor, RemoteFeatureItems.buttonContent, composer, 1769472, 29)
                    val smallGap = 8f
                    val largeGap = 20f
                    // smallGap (8) and largeGap (20) recur across the layout: in the header
                    // button, the feature column, the instructions column, the step texts and the
                    // App Store badge. Changing either value here shifts all of those together.
                    val headerButtonModifier = a_2.p(modifierCompanion, smallGap, 0.0f, largeGap, 0.0f, 10)
                    val headerIcon = AppIcons.headerIcon()
                    // This callback depends only on onAction, so a change of navigator alone keeps
                    // the remembered CallbackAction. The literal 1 is passed as its first
                    // argument.
                    val callbackChanged = composer.changedInstance(onAction)
                    var callback = composer.rememberedValue()
                    if (callbackChanged || callback === empty) {
                        callback = CallbackAction(1, onAction)
                        composer.updateRememberedValue(callback)
                    }
                    // The header button receives the remembered callback and headerIcon. After it,
                    // the two endNode calls close the buttons row and then the header row, in that
                    // order.
                    FileSizes.headerButton(headerButtonModifier, callback as ClickCallback, headerIcon, false, false, true, null, null, 0L, composer, 196614, 472)
                    composer.endNode(true)
                    composer.endNode(true)

                    // Content row
                    val fillWidth = d_2.a
                    val contentAlignment = Alignments.row
                    // The content row holds, in order, the feature column, the divider and the
                    // steps column. It stays open until the closing run at the end of this branch.
                    val contentPolicy = RowLayout.measurePolicy(rowArrangement, contentAlignment, composer, 0)
                    val contentKey = composer.compoundKeyHash
                    val contentHash = (contentKey xor (contentKey ushr 32)).toInt()
                    val contentLocals = composer.currentLocals()
                    val contentModifier = ModifierLayout.materialize(composer, fillWidth)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    ComposeHelpers.set(composer, contentPolicy, setMeasurePolicy)
                    ComposeHelpers.set(composer, contentLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != contentHash) {
                        HashUtil.updateKeyHash(contentHash, composer, contentHash, setKeyHash)
                    }
                    ComposeHelpers.set(composer, contentModifier, setModifier)

                    // Feature list column
                    val featuresPadding = a_2.n(columnWeight.weight(modifierCompanion, 1.0f), largeGap, 0.0f, 2)
                    val featuresPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, composer, 0)
                    val featuresKey = composer.compoundKeyHash
                    val featuresHash = (featuresKey xor (featuresKey ushr 32)).toInt()
                    val featuresLocals = composer.currentLocals()
                    val featuresModifier = ModifierLayout.materialize(composer, featuresPadding)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    ComposeHelpers.set(composer, featuresPolicy, setMeasurePolicy)
                    ComposeHelpers.set(composer, featuresLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != featuresHash) {
                        HashUtil.updateKeyHash(featuresHash, composer, featuresHash, setKeyHash)
                    }
                    ComposeHelpers.set(composer, featuresModifier, setModifier)
                    val centered = Alignments.centered
                    // The preview image modifier chains the centered alignment element, a clip
                    // with RoundedShapes.rounded(4), and then fillWidth, in that order.
                    val previewModifier = ModifierClips.clip(HorizontalAlignElement(centered), RoundedShapes.rounded(4)).then(fillWidth)
                    // The drawable id and the string preview_remote are passed together with the
                    // preview content scale.
                    ResourceImages.image(R.drawable.preview_remote, "preview_remote", previewModifier, null, ContentScales.preview, composer, 1572918, 1976)
                    val mediumGap = 16f
                    // A spacer built from d_2.c with mediumGap 16 sits between the preview image
                    // and the first feature row.
                    Spacers.spacer(composer, d_2.c(modifierCompanion, mediumGap))

                    // Icons are built once and cached in static fields
                    var tvIcon = AppHelpers.tvIcon
                    // tint receives iconColor on both branches, so the icons built below use the
                    // same color whether or not the TV icon was already cached.
                    val tint: Long
                    if (tvIcon != null) {
                        tint = iconColor
                    } else {
                        // Building happens only while the static field is null. The resulting
                        // vector keeps the brush color from the moment it was built, and every
                        // later pass reuses that vector as is.
                        val builder = VectorBuilder("Filled.Tv", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.fillType
                        tint = iconColor
                        val brush = SolidColorBrush(tint)
                        val path = PathBuilder()
                        path.moveTo(21.0f, 3.0f)
                        path.lineTo(3.0f, 3.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(12.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(5.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(8.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineToRelative(5.0f)
                        path.curveToRelative(1.1f, 0.0f, 1.99f, -0.9f, 1.99f, -2.0f)
                        path.lineTo(23.0f, 5.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.close()
                        path.moveTo(21.0f, 17.0f)
                        path.lineTo(3.0f, 17.0f)
                        path.lineTo(3.0f, 5.0f)
                        path.horizontalLineToRelative(18.0f)
                        path.verticalLineToRelative(12.0f)
                        path.close()
                        // The path nodes are added to the builder as one path filled with the
                        // brush. build must follow all addPath calls, and storing its result lets
                        // later passes skip this block.
                        VectorBuilder.addPath(builder, path.nodes, brush)
                        tvIcon = builder.build()
                        AppHelpers.tvIcon = tvIcon
                    }
                    // FeatureRow takes the icon and the label. This row and the other FeatureRow
                    // calls pass 0 as the last argument.
                    RemoteFeatureItems.FeatureRow(tvIcon, u3_2.S(R.string.remote_feature_control_entire_tv, composer), composer, 0)

                    var launchIcon = BundleFactory.launchIcon
                    // Unlike the other three icons, the launch icon passes true as the eighth
                    // VectorBuilder argument. The rest of the build follows the same cache-on-null
                    // pattern.
                    if (launchIcon == null) {
                        val builder = VectorBuilder("AutoMirrored.Filled.Launch", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                        val fillType = VectorDefaults.fillType
                        // Uses tint from above, which equals iconColor at this point.
                        val brush = SolidColorBrush(tint)
                        val path = PathBuilder()
                        path.moveTo(19.0f, 19.0f)
                        path.horizontalLineTo(5.0f)
                        path.verticalLineTo(5.0f)
                        path.horizontalLineToRelative(7.0f)
                        path.verticalLineTo(3.0f)
                        path.horizontalLineTo(5.0f)
                        path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(14.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(14.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.verticalLineToRelative(-7.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.verticalLineToRelative(7.0f)
                        path.close()
                        path.moveTo(14.0f, 3.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(3.59f)
                        path.lineToRelative(-9.83f, 9.83f)
                        path.lineToRelative(1.41f, 1.41f)
                        path.lineTo(19.0f, 6.41f)
                        path.verticalLineTo(10.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineTo(3.0f)
                        path.horizontalLineToRelative(-7.0f)
                        path.close()
                        VectorBuilder.addPath(builder, path.nodes, brush)
                        launchIcon = builder.build()
                        BundleFactory.launchIcon = launchIcon
                    }
                    RemoteFeatureItems.FeatureRow(launchIcon, u3_2.S(R.string.remote_feature_launch_websites_and_apps, composer), composer, 0)

                    var mouseText = u3_2.S(R.string.remote_feature_mouse_and_keyboard, composer)
                    // An empty string skips capitalization and is shown as returned. Otherwise
                    // only the first character can change. For example, "mouse and keyboard"
                    // becomes "Mouse and keyboard", while a string starting with "M" or "1" stays
                    // the same because its first character is not lowercase.
                    if (mouseText.length > 0) {
                        val builder = StringBuilder()
                        val first = mouseText[0]
                        val head: String
                        // Locale.ROOT keeps the result independent of the device locale. head is a
                        // String because titlecase returns a String rather than a Char.
                        if (Character.isLowerCase(first)) {
                            val locale = Locale.ROOT
                            head = CharJVM.titlecase(first, locale)
                        } else {
                            head = first.toString()
                        }
                        val withHead = builder.append(head)
                        // substring(1) keeps everything after the first character. For a
                        // one-character string it is empty, so the result is only the capitalized
                        // head.
                        val rest = mouseText.substring(1)
                        mouseText = withHead.append(rest).toString()
                    }
                    // The custom row uses RemoteFeatureItems.customIcon rather than a vector built
                    // here, and it receives 6 where the FeatureRow calls pass 0.
                    RemoteFeatureItems.CustomFeatureRow(RemoteFeatureItems.customIcon, mouseText, composer, 6)

                    // The video icon is read from and written back to o1_2.d. The check and the
                    // store must use the same field, or the vector would be rebuilt on every pass.
                    var videoIcon = o1_2.d
                    if (videoIcon == null) {
                        val builder = VectorBuilder("Filled.OndemandVideo", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.fillType
                        val brush = SolidColorBrush(tint)
                        val path = PathBuilder()
                        path.moveTo(21.0f, 3.0f)
                        path.lineTo(3.0f, 3.0f)
                        path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.89f, -2.0f, 2.0f)
                        path.verticalLineToRelative(12.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(5.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(8.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineToRelative(5.0f)
                        path.curveToRelative(1.1f, 0.0f, 1.99f, -0.9f, 1.99f, -2.0f)
                        path.lineTo(23.0f, 5.0f)
                        path.curveToRelative(0.0f, -1.11f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.close()
                        path.moveTo(21.0f, 17.0f)
                        path.lineTo(3.0f, 17.0f)
                        path.lineTo(3.0f, 5.0f)
                        path.horizontalLineToRelative(18.0f)
                        path.verticalLineToRelative(12.0f)
                        path.close()
                        path.moveTo(16.0f, 11.0f)
                        path.lineToRelative(-7.0f, 4.0f)
                        path.lineTo(9.0f, 7.0f)
                        path.close()
                        VectorBuilder.addPath(builder, path.nodes, brush)
                        videoIcon = builder.build()
                        o1_2.d = videoIcon
                    }
                    var videoText = u3_2.S(R.string.remote_feature_video_control, composer)
                    // Applies the same first-letter rule as the mouse label. Only these two labels
                    // are capitalized; the TV, launch and gesture labels are passed as returned.
                    if (videoText.length > 0) {
                        val builder = StringBuilder()
                        val first = videoText[0]
                        val head: String
                        if (Character.isLowerCase(first)) {
                            val locale = Locale.ROOT
                            head = CharJVM.titlecase(first, locale)
                        } else {
                            head = first.toString()
                        }
                        val withHead = builder.append(head)
                        val rest = videoText.substring(1)
                        videoText = withHead.append(rest).toString()
                    }
                    RemoteFeatureItems.FeatureRow(videoIcon, videoText, composer, 0)

                    var gestureIcon = x4_2.c
                    if (gestureIcon == null) {
                        val builder = VectorBuilder("Filled.Gesture", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.fillType
                        // The gesture brush reads ButtonColors.iconColor directly instead of tint.
                        // Both hold iconColor, so the color matches the other icons.
                        val brush = SolidColorBrush(ButtonColors.iconColor)
                        // The path begins from StringFormat.startPath at 4.59, 6.89 instead of a
                        // PathBuilder followed by moveTo. The returned object takes the same path
                        // calls as the other icons.
                        val path = StringFormat.startPath(4.59f, 6.89f)
                        path.curveToRelative(0.7f, -0.71f, 1.4f, -1.35f, 1.71f, -1.22f)
                        path.curveToRelative(0.5f, 0.2f, 0.0f, 1.03f, -0.3f, 1.52f)
                        path.curveToRelative(-0.25f, 0.42f, -2.86f, 3.89f, -2.86f, 6.31f)
                        path.curveToRelative(0.0f, 1.28f, 0.48f, 2.34f, 1.34f, 2.98f)
                        path.curveToRelative(0.75f, 0.56f, 1.74f, 0.73f, 2.64f, 0.46f)
                        path.curveToRelative(1.07f, -0.31f, 1.95f, -1.4f, 3.06f, -2.77f)
                        path.curveToRelative(1.21f, -1.49f, 2.83f, -3.44f, 4.08f, -3.44f)
                        path.curveToRelative(1.63f, 0.0f, 1.65f, 1.01f, 1.76f, 1.79f)
                        path.curveToRelative(-3.78f, 0.64f, -5.38f, 3.67f, -5.38f, 5.37f)
                        path.curveToRelative(0.0f, 1.7f, 1.44f, 3.09f, 3.21f, 3.09f)
                        path.curveToRelative(1.63f, 0.0f, 4.29f, -1.33f, 4.69f, -6.1f)
                        path.lineTo(21.0f, 14.88f)
                        path.verticalLineToRelative(-2.5f)
                        path.horizontalLineToRelative(-2.47f)
                        path.curveToRelative(-0.15f, -1.65f, -1.09f, -4.2f, -4.03f, -4.2f)
                        path.curveToRelative(-2.25f, 0.0f, -4.18f, 1.91f, -4.94f, 2.84f)
                        path.curveToRelative(-0.58f, 0.73f, -2.06f, 2.48f, -2.29f, 2.72f)
                        path.curveToRelative(-0.25f, 0.3f, -0.68f, 0.84f, -1.11f, 0.84f)
                        path.curveToRelative(-0.45f, 0.0f, -0.72f, -0.83f, -0.36f, -1.92f)
                        path.curveToRelative(0.35f, -1.09f, 1.4f, -2.86f, 1.85f, -3.52f)
                        path.curveToRelative(0.78f, -1.14f, 1.3f, -1.92f, 1.3f, -3.28f)
                        path.curveTo(8.95f, 3.69f, 7.31f, 3.0f, 6.44f, 3.0f)
                        path.curveTo(5.12f, 3.0f, 3.97f, 4.0f, 3.72f, 4.25f)
                        path.curveToRelative(-0.36f, 0.36f, -0.66f, 0.66f, -0.88f, 0.93f)
                        path.lineToRelative(1.75f, 1.71f)
                        path.close()
                        path.moveTo(13.88f, 18.55f)
                        path.curveToRelative(-0.31f, 0.0f, -0.74f, -0.26f, -0.74f, -0.72f)
                        path.curveToRelative(0.0f, -0.6f, 0.73f, -2.2f, 2.87f, -2.76f)
                        path.curveToRelative(-0.3f, 2.69f, -1.43f, 3.48f, -2.13f, 3.48f)
                        path.close()
                        VectorBuilder.addPath(builder, path.nodes, brush)
                        gestureIcon = builder.build()
                        x4_2.c = gestureIcon
                    }
                    RemoteFeatureItems.FeatureRow(gestureIcon, u3_2.S(R.string.remote_gestures, composer), composer, 0)
                    // Closes the feature column. The divider that follows is emitted inside the
                    // content row, between the feature column and the steps column.
                    composer.endNode(true)

                    // The divider modifier chains d_2.l with 1, then a_2.p with mediumGap, then
                    // d_2.b. It receives titleColor, the same color given to the header title.
                    Dividers.divider(
                        a_2.p(d_2.l(modifierCompanion, 1f), 0.0f, 0.0f, 0.0f, mediumGap, 7).then(d_2.b),
                        0.0f, titleColor, composer, 390
                    )

                    // Setup steps column
                    val stepsWeight = columnWeight.weight(modifierCompanion, 1.0f)
                    // The steps column takes weight 1.0 and holds the instructions column followed
                    // by the stores column.
                    val stepsPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, composer, 0)
                    val stepsKey = composer.compoundKeyHash
                    val stepsHash = (stepsKey xor (stepsKey ushr 32)).toInt()
                    val stepsLocals = composer.currentLocals()
                    val stepsModifier = ModifierLayout.materialize(composer, stepsWeight)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    ComposeHelpers.set(composer, stepsPolicy, setMeasurePolicy)
                    ComposeHelpers.set(composer, stepsLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != stepsHash) {
                        HashUtil.updateKeyHash(stepsHash, composer, stepsHash, setKeyHash)
                    }
                    ComposeHelpers.set(composer, stepsModifier, setModifier)
                    // The instructions column is opened and closed before the stores column opens,
                    // so the two are siblings inside the steps column.
                    val instructionsPadding = a_2.p(modifierCompanion, largeGap, 0.0f, 0.0f, 0.0f, 14)
                    val instructionsPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, composer, 0)
                    val instructionsKey = composer.compoundKeyHash
                    val instructionsHash = (instructionsKey xor (instructionsKey ushr 32)).toInt()
                    val instructionsLocals = composer.currentLocals()
                    val instructionsModifier = ModifierLayout.materialize(composer, instructionsPadding)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    ComposeHelpers.set(composer, instructionsPolicy, setMeasurePolicy)
                    ComposeHelpers.set(composer, instructionsLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != instructionsHash) {
                        HashUtil.updateKeyHash(instructionsHash, composer, instructionsHash, setKeyHash)
                    }
                    ComposeHelpers.set(composer, instructionsModifier, setModifier)
                    val headingModifier = a_2.p(modifierCompanion, 0.0f, 0.0f, 0.0f, smallGap, 7)
                    // The heading reuses the headline style with only titleWeight supplied. Unlike
                    // the header title, it gets no color or size values.
                    MaterialText.Text(
                        u3_2.S(R.string.this_is_how_it_works, composer), headingModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                        0, null,
                        TextStyle.copy(composer.consume(typographyLocal).headline, 0L, 0L, titleWeight, null, null, 0L, 0L, null, null, 16777211),
                        composer, 48, 0, 65532
                    )
                    val firstStepModifier = a_2.p(modifierCompanion, 0.0f, smallGap, 0.0f, 0.0f, 13)
                    // Step numbers come from concatenating the literals "1. " and "2. ", so
                    // reordering or adding steps means editing these prefixes by hand. Both steps
                    // use the body style.
                    MaterialText.Text(
                        StringFormat.concat("1. ", u3_2.S(R.string.step_remote_scan_qr, composer)), firstStepModifier, 0L, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer.consume(typographyLocal).body, composer, 48, 0, 65532
                    )
                    val secondStepModifier = a_2.p(modifierCompanion, 0.0f, smallGap, 0.0f, 0.0f, 13)
                    MaterialText.Text(
                        StringFormat.concat("2. ", u3_2.S(R.string.step_remote_install_and_connect, composer)), secondStepModifier, 0L, 0L,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer.consume(typographyLocal).body, composer, 48, 0, 65532
                    )
                    // Closes the instructions column only. The steps column stays open for the
                    // stores column.
                    composer.endNode(true)

                    // Code and store badges column
                    val centeredElement = HorizontalAlignElement(centered)
                    // The stores column passes centered as its alignment instead of
                    // columnAlignment, and its modifier is built from the centered alignment
                    // element.
                    val storesPolicy = ColumnLayout.measurePolicy(columnArrangement, centered, composer, 48)
                    val storesKey = composer.compoundKeyHash
                    val storesHash = (storesKey xor (storesKey ushr 32)).toInt()
                    val storesLocals = composer.currentLocals()
                    val storesModifier = ModifierLayout.materialize(composer, centeredElement)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    ComposeHelpers.set(composer, storesPolicy, setMeasurePolicy)
                    ComposeHelpers.set(composer, storesLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != storesHash) {
                        HashUtil.updateKeyHash(storesHash, composer, storesHash, setKeyHash)
                    }
                    ComposeHelpers.set(composer, storesModifier, setModifier)
                    // Called before the badge row opens, so it comes first inside the stores
                    // column.
                    o1_2.e(d_2.h(a_2.n(modifierCompanion, 0.0f, 12f, 1), 240f), composer, 438)
                    val badgesPolicy = RowLayout.measurePolicy(rowArrangement, contentAlignment, composer, 0)
                    val badgesKey = composer.compoundKeyHash
                    val badgesHash = (badgesKey xor (badgesKey ushr 32)).toInt()
                    val badgesLocals = composer.currentLocals()
                    val badgesModifier = ModifierLayout.materialize(composer, modifierCompanion)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    ComposeHelpers.set(composer, badgesPolicy, setMeasurePolicy)
                    ComposeHelpers.set(composer, badgesLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != badgesHash) {
                        HashUtil.updateKeyHash(badgesHash, composer, badgesHash, setKeyHash)
                    }
                    ComposeHelpers.set(composer, badgesModifier, setModifier)
                    // Both badges get badgeSize 30 through d_2.c. The App Store badge also gets
                    // a_2.p with smallGap before that, and the Play Store badge does not.
                    val badgeSize = 30f
                    val playStoreModifier = d_2.c(modifierCompanion, badgeSize)
                    o1_2.c(u_2.s(R.drawable.playstore, composer, 6), null, playStoreModifier, null, null, 0.0f, null, composer, 432, 120)
                    val appStoreModifier = d_2.c(a_2.p(modifierCompanion, smallGap, 0.0f, 0.0f, 0.0f, 14), badgeSize)
                    o1_2.c(u_2.s(R.drawable.appstore, composer, 6), null, appStoreModifier, null, null, 0.0f, null, composer, 432, 120)
                    // These six closes run in reverse opening order: the badge row, the stores
                    // column, the steps column, the content row, the outer column and the root
                    // box. Together with the four earlier closes they pair with the ten
                    // startReusableNode calls in this branch.
                    composer.endNode(true)
                    composer.endNode(true)
                    composer.endNode(true)
                    composer.endNode(true)
                    composer.endNode(true)
                    composer.endNode(true)
                } else {
                    // Skipping leaves the previously emitted tree and the remembered click actions
                    // untouched.
                    composer.skipToGroupEnd()
                }
                unitValue
            }

            2 -> {
                val composer = composerArg as Composer
                changedArg as Int
                // The changed argument is cast but not used. RemoteContent receives navigator and
                // onAction with the flags from updateChangedFlags(57) instead of the caller's
                // value.
                Screens.RemoteContent(navigator, onAction, composer, ComposeHelpers.updateChangedFlags(57))
                unitValue
            }

            else -> {
                val composer = composerArg as Composer
                changedArg as Int
                // Every mode other than 0, 1 and 2, including negative values, ends up here. It
                // forwards to RemoteDetails with the same arguments that mode 2 passes to
                // RemoteContent.
                Screens.RemoteDetails(navigator, onAction, composer, ComposeHelpers.updateChangedFlags(57))
                unitValue
            }
        }
    }
}
