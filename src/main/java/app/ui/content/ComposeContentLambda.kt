package app.ui.content

import actions.ItemContentAction
import actions.ListAction
import actions.OpenUrlAction
import actions.ToggleAction
import actions.TripleAction
import android.content.Context
import android.net.Uri
import android.webkit.PermissionRequest
import androidx.compose.foundation.layout.LayoutWeightElement
import buttons.DialogButtons
import cache.OpenInNewIcon
import callbacks.NoneOptionContent
import callbacks.PairCallback
import callbacks.SelectionCallback
import cards.Cards
import checks.Checks
import choices.OptionCards
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.x4_2
import composition.KeyHashes
import contents.CardContent
import control.AppController
import controls.ChoiceButtons
import controls.Switches
import kotlinx.coroutines.CoroutineScope as TaskScope
import effects.PressEffects
import extras.MicIcon
import extras.OptionLists
import focusing.FocusTarget
import fonts.FontWeights
import geometry.Sizes
import gestures.KeyModifiers
import glyphs.PermissionIcon
import graphics.ColorConstants
import graphics.Colors
import graphics.SolidBrush
import grid.FeedGrid
import app.tv.home.HomeSections
import home.HomeStateAction
import icons.CancelIcon
import indicators.RefreshIndicators
import indicators.RefreshState
import indicators.SurfaceContent
import intents.ContextAction
import intl.LocaleLists
import itemviews.OptionLabel
import java.time.Duration
import kinds.OptionKind
import labels.LabelContent
import lambdas.ComposableContent
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnLayouts
import layout.ContentPadding
import layout.RowLayouts
import layout.Spacers
import lazylist.ListState
import listeners.ClickListener
import listeners.ItemListener
import lists.ListHeaders
import material.ColorPalette
import material.ColorPalettes
import material.ContentColors
import material.IconViews
import material.Texts
import material.Typographies
import material.Typography
import media.ItemModel
import app.media.MediaUtils
import motion.Easings
import motion.Tweens
import node.NodeSetters
import permissions.PermissionAction
import privacy.PrivacyOptionContent
import prompts.DialogAction
import prompts.DialogController
import prompts.LocalProviders
import prompts.UrlOpenRequest
import purchase.PurchaseManager
import runtime.ComposeSupport
import runtime.Composer
import runtime.Composers
import runtime.MutableState
import runtime.ObservableValue
import runtime.ReadableState
import scrolling.ScrollOnFocus
import sections.SectionHeaders
import selection.SelectionOption
import selection.SelectionViewModel
import settings.OptionViewModel
import shapes.Shapes
import sitepermissions.PermissionStore
import sources.ItemSource
import state.SelectionHolder
import strings.GroupStrings
import surfaces.ScrollSource
import tabs.TabPanels
import text.StringCase
import app.dispatch3.TextStyle
import tiles.TileContent
import toggles.ToggleContent
import transitions.Transitions
import ui.Alignment
import ui.Modifier2
import ui.Modifiers
import unit.DpValue
import vector.FillTypes
import vector.PathBuilder
import vector.VectorBuilder
import app.main.ZeusAppViewModel
import widgets.Widgets
import work.PurchaseTask

/**
 * Composable lambda bodies shared by several screens; [whichLambda] selects which one runs.
 */
class ComposeContentLambda : (Any?, Any?, Any?) -> Any? {
    @JvmField
    val whichLambda: Int

    @JvmField
    val ia: Any?

    @JvmField
    val ic: Any?

    @JvmField
    val ib: Any?

    constructor(whichLambda: Int, first: Any?, second: Any?, onClick: () -> Unit) {
        this.whichLambda = whichLambda
        ia = first
        ic = onClick
        ib = second
    }

    constructor(second: Any?, third: Any?, state: MutableState, whichLambda: Int) {
        this.whichLambda = whichLambda
        ib = second
        ic = third
        ia = state
    }

    constructor(first: Any?, second: Any?, third: Any?, whichLambda: Int) {
        this.whichLambda = whichLambda
        ia = first
        ib = second
        ic = third
    }

    // The flag only tells this argument order apart from the other constructors.
    constructor(third: Any?, first: Any?, second: Any?, whichLambda: Int, reordered: Boolean) {
        this.whichLambda = whichLambda
        ic = third
        ia = first
        ib = second
    }

    constructor(viewModel: ZeusAppViewModel, state: MutableState, onItem: Function2<*, *, *>) {
        whichLambda = 2
        ib = viewModel
        ia = state
        ic = onItem
    }

    private fun launchPurchase(o: Any?, o1: Any?, o2: Any?): Any {
        val scope = ia as TaskScope
        val purchaseManager = ib as PurchaseManager
        val context = ic as Context
        val productId = o as String
        val extra = o1 as String?
        val params = o2 as Map<*, *>?
        fs.c0_2.C(scope, null, null, PurchaseTask(purchaseManager, params, context, productId, extra, null, 6), 3)
        return Unit
    }

    private fun renderFadingItem(o: Any?, o1: Any?, o2: Any?): Any {
        val visibleState = ia as MutableState
        val controller = ib as AppController
        val onClick = ic as () -> Unit
        val composer = o1 as Composer
        val changedFlags = o2 as Int
        if (composer.skipCheck(changedFlags and 1, (changedFlags and 0x11) != 16)) {
            val fill = androidx.compose.foundation.layout.d_2.a
            val visible = visibleState.value as Boolean
            val easing = Easings.standard
            androidx.compose.animation.b_2.c(
                visible, fill,
                Transitions.enter(Tweens.tween(200, 0, easing, 2), 12)
                    .plus(Transitions.expandIn(Tweens.tween(200, 0, easing, 2), 2)),
                Transitions.exit(Tweens.tween(200, 0, easing, 2), 2), null,
                ComposableLambdas.remember(-1333848475, ItemContentAction(17, controller, onClick), composer), composer,
                196656, 16
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun renderListItem(o: Any?, o1: Any?, o2: Any?): Any {
        val items = ia as List<*>
        val title = ib as String
        val source = ic as ItemSource
        val composer = o1 as Composer
        val changedFlags = o2 as Int
        if (composer.skipCheck(changedFlags and 1, (changedFlags and 0x11) != 16)) {
            ListHeaders.header(
                androidx.compose.foundation.layout.a_2.p(Modifier2.instance, 0f, 0f, 0f, 8f, 7), items.isEmpty(),
                title, source, composer, 4102
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun renderTitledSection(o: Any?, o1: Any?, o2: Any?): Any {
        val padding = ia as ContentPadding
        val title = ib as String
        val trailing = ic as ((Composer, Int) -> Unit)?
        val composer = o1 as Composer
        val changedFlags = o2 as Int
        if (composer.skipCheck(changedFlags and 1, (changedFlags and 0x11) != 16)) {
            val rowModifier = androidx.compose.foundation.layout.a_2.k(Modifier2.instance, padding)
            val middle = Alignment.centerVertically
            val rowPolicy = RowLayouts.rowPolicy(Arrangements.horizontal, middle, composer, 48)
            val keySource = composer.compoundKeyHash
            val keyHash = (keySource xor (keySource ushr 32)).toInt()
            val locals = composer.currentLocals()
            val nodeModifier = Modifiers.materialize(composer, rowModifier)
            val factory = NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeSupport.update(composer, rowPolicy, NodeSetters.measurePolicy)
            ComposeSupport.update(composer, locals, NodeSetters.locals)
            val setKeyHash = NodeSetters.keyHash
            if (composer.inserting || composer.rememberedState() != keyHash) {
                KeyHashes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeSupport.update(composer, nodeModifier, NodeSetters.modifier)
            Texts.text(
                title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                (composer.consume(Typographies.localTypography) as Typography).headerStyle, composer, 0, 0, 65534
            )
            if (trailing == null) {
                composer.startReplaceGroup(1065792556)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1065792557)
                trailing.invoke(composer, 0)
                composer.end(false)
            }
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun renderTimedVisibility(o: Any?, o1: Any?, o2: Any?): Any {
        val visibleState = ia as MutableState
        val primaryAction = ic as () -> Unit
        val secondaryAction = ib as () -> Unit
        val composer = o1 as Composer
        val modifier = androidx.compose.foundation.layout.d_2.c(
            androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.d_2.a, 0f, 4f, 1), 46f
        )
        val visible = visibleState.value as Boolean
        val duration = Duration.ofSeconds(2L)
        val changed = composer.changed(primaryAction) or composer.changed(secondaryAction)
        var onClick = composer.rememberedState()
        if (changed || onClick === Composers.empty) {
            onClick = PairCallback(primaryAction, secondaryAction, 3)
            composer.updateRememberedValue(onClick)
        }
        PressEffects.scaledButton(
            modifier, 0f, 0f, 1.03f, (onClick as () -> Unit), null, visible, null, duration, LabelContent.content,
            composer, 805309446, 166
        )
        return Unit
    }

    private fun renderPrivacyChoiceDialog(o: Any?, o1: Any?, o2: Any?): Any {
        val onChoice = ic as () -> Unit
        val onFirst = ia as () -> Unit
        val onSecond = ib as () -> Unit
        val composer = o1 as Composer
        val changedFlags = o2 as Int
        if (composer.skipCheck(changedFlags and 1, (changedFlags and 0x11) != 16)) {
            val base = Modifier2.instance
            val columnModifier = androidx.compose.foundation.layout.a_2.l(base, 12f)
            val columnPolicy = ColumnLayouts.columnPolicy(Arrangements.vertical, Alignment.start, composer, 0)
            val columnKeySource = composer.compoundKeyHash
            val columnHash = (columnKeySource xor (columnKeySource ushr 32)).toInt()
            val columnLocals = composer.currentLocals()
            val columnNodeModifier = Modifiers.materialize(composer, columnModifier)
            val factory = NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.measurePolicy
            ComposeSupport.update(composer, columnPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.locals
            ComposeSupport.update(composer, columnLocals, setLocals)
            val setKeyHash = NodeSetters.keyHash
            if (composer.inserting || composer.rememberedState() != columnHash) {
                KeyHashes.applyKeyHash(columnHash, composer, columnHash, setKeyHash)
            }
            val setModifier = NodeSetters.modifier
            ComposeSupport.update(composer, columnNodeModifier, setModifier)
            val title = u3_2.S(R.string.how_much_privacy_do_you_want, composer)
            val titleStyle = TextStyle.copyOf(
                (composer.consume(Typographies.localTypography) as Typography).titleStyle, 0L, 0L,
                FontWeights.emphasis, null, null, 0L, 0L, null, null, 16777211
            )
            val gap = 20f
            Texts.text(
                title, androidx.compose.foundation.layout.a_2.p(base, 0f, 0f, 0f, gap, 7), 0L, 0L, null, 0L, null,
                0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532
            )
            val rowPolicy = RowLayouts.rowPolicy(Arrangements.horizontal, Alignment.top, composer, 0)
            val rowKeySource = composer.compoundKeyHash
            val rowHash = (rowKeySource xor (rowKeySource ushr 32)).toInt()
            val rowLocals = composer.currentLocals()
            val rowNodeModifier = Modifiers.materialize(composer, base)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeSupport.update(composer, rowPolicy, setMeasurePolicy)
            ComposeSupport.update(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedState() != rowHash) {
                KeyHashes.applyKeyHash(rowHash, composer, rowHash, setKeyHash)
            }
            ComposeSupport.update(composer, rowNodeModifier, setModifier)
            val weight = 0.5f
            if (!(0.5f > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero")
            }
            val firstWeight = LayoutWeightElement(if (0.5f > Float.MAX_VALUE) Float.MAX_VALUE else 0.5f, true)
            val firstChanged = composer.changed(onChoice) or composer.changed(onFirst)
            var firstAction = composer.rememberedState()
            val empty = Composers.empty
            if (firstChanged || firstAction === empty) {
                firstAction = PairCallback(onChoice, onFirst, 5)
                composer.updateRememberedValue(firstAction)
            }
            ChoiceButtons.button(
                firstWeight, true, (firstAction as () -> Unit), null, null, 1f, 1f, 0f, false, 0f, 0L, 0L, null, 0L,
                0L, 0L, 0L, 0L, 0L, PrivacyOptionContent.first, composer, 1769520, 0, 6, 1048472
            )
            Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.l(base, gap))
            if (!(0.5f > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero")
            }
            val secondWeight = LayoutWeightElement(if (0.5f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
            val secondChanged = composer.changed(onChoice) or composer.changed(onSecond)
            var secondAction = composer.rememberedState()
            if (secondChanged || secondAction === empty) {
                secondAction = PairCallback(onChoice, onSecond, 6)
                composer.updateRememberedValue(secondAction)
            }
            ChoiceButtons.button(
                secondWeight, false, (secondAction as () -> Unit), null, null, 1f, 1f, 0f, false, 0f, 0L, 0L, null,
                0L, 0L, 0L, 0L, 0L, 0L, PrivacyOptionContent.second, composer, 1769472, 0, 6, 1048474
            )
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun renderFocusableItem(o: Any?, o1: Any?, o2: Any?): Any {
        val viewModel = ia as ZeusAppViewModel
        val scope = ib as TaskScope
        val listState = ic as ListState
        val composer = o1 as Composer
        val changedFlags = o2 as Int
        if (composer.skipCheck(changedFlags and 1, (changedFlags and 0x11) != 16)) {
            val changed = composer.changedInstance(scope) or composer.changed(listState)
            var onFocus = composer.rememberedState()
            if (changed || onFocus === Composers.empty) {
                onFocus = ScrollOnFocus(scope, listState, 1)
                composer.updateRememberedValue(onFocus)
            }
            val focusHandler = onFocus as (Any?) -> Unit
            val edge = 16f
            HomeSections.showFocusable(
                384, composer, viewModel,
                androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.ui.focus.a_2.c(Modifier2.instance, focusHandler), 0f, edge, 0f, edge, 5
                )
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun renderSurface(o: Any?, o1: Any?, o2: Any?): Any {
        val focusedState = ia as MutableState
        val pressedState = ib as MutableState
        val content = ic as ComposableContent
        val composer = o1 as Composer
        val changedFlags = o2 as Int
        if (composer.skipCheck(changedFlags and 1, (changedFlags and 0x11) != 16)) {
            val contentColorLocal = ContentColors.localContentColor
            val color: Long
            if ((focusedState.value as Boolean) && !(pressedState.value as Boolean)) {
                composer.startReplaceGroup(-665059416)
                composer.end(false)
                color = ColorConstants.darkColor
            } else {
                composer.startReplaceGroup(-665056052)
                color = (composer.consume(ColorPalettes.localPalette) as ColorPalette).contentColor()
                composer.end(false)
            }
            ComposeSupport.provide(
                LocalProviders.provide(color, contentColorLocal),
                ComposableLambdas.remember(-101310781, SurfaceContent(content, 9, 0.toByte()), composer), composer, 56
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun renderAnimatedPanel(o: Any?, o1: Any?, o2: Any?): Any {
        val focusTarget = ia as FocusTarget
        val controller = ib as AppController
        val context = ic as Context
        val composer = o1 as Composer
        val modifier = Widgets.focusFrame(
            androidx.compose.foundation.layout.a_2.p(Modifier2.instance, 0f, 0f, 8f, 0f, 11), focusTarget, null, 0L,
            null, composer, 70, 126
        )
        val changed = composer.changedInstance(controller) or composer.changedInstance(context)
        var onClick = composer.rememberedState()
        if (changed || onClick === Composers.empty) {
            onClick = ContextAction(controller, context, 1)
            composer.updateRememberedValue(onClick)
        }
        Cards.card(
            modifier, (onClick as () -> Unit), false, false, false, null, 0L, 0L, null, false, 0L, null,
            TileContent.content, composer, 0, 24576, 16364
        )
        return Unit
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val which = whichLambda
        val modifierCompanion = Modifier2.instance
        val empty = Composers.empty
        val first = ia
        val third = ic
        val second = ib
        return when (which) {
            0 -> {
                val feedsState = first as MutableState
                val loadingState = second as MutableState
                val onAddFeed = third as () -> Unit
                val composer = o1 as Composer
                val changedFlags = o2 as Int
                if (composer.skipCheck(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    if ((feedsState.value as List<*>).isEmpty() && !(loadingState.value as Boolean)) {
                        composer.startReplaceGroup(474627714)
                        val fill = androidx.compose.foundation.layout.d_2.a
                        val horizontalAlignment = Alignment.centerHorizontally
                        val columnPolicy =
                            ColumnLayouts.columnPolicy(Arrangements.vertical, horizontalAlignment, composer, 48)
                        val keySource = composer.compoundKeyHash
                        val keyHash = (keySource xor (keySource ushr 32)).toInt()
                        val locals = composer.currentLocals()
                        val nodeModifier = Modifiers.materialize(composer, fill)
                        val factory = NodeSetters.factory
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposeSupport.update(composer, columnPolicy, NodeSetters.measurePolicy)
                        ComposeSupport.update(composer, locals, NodeSetters.locals)
                        val setKeyHash = NodeSetters.keyHash
                        if (composer.inserting || composer.rememberedState() != keyHash) {
                            KeyHashes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        ComposeSupport.update(composer, nodeModifier, NodeSetters.modifier)
                        val padding = 20f
                        val base = Modifier2.instance
                        val textModifier = androidx.compose.foundation.layout.a_2.l(base, padding)
                        Texts.text(
                            u3_2.S(R.string.empty, composer), textModifier,
                            (composer.consume(ColorPalettes.localPalette) as ColorPalette).contentColor(), 0L, null,
                            0L, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064
                        )
                        val label = StringCase.convert(
                            u3_2.S(R.string.add_news_feed, composer), LocaleLists.platform.current().first()
                        )
                        MediaUtils.showTextButton(
                            androidx.compose.foundation.layout.a_2.p(base, 8f, padding, 0f, 0f, 12), false, onAddFeed,
                            null, 0L, label, false, ContentLambdas.buttonIcon, composer, 12582912, 90
                        )
                        composer.end(true)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(475647335)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val title = second as String
                val onClick = third as () -> Unit
                val state = first as MutableState
                val composer = o1 as Composer
                val changedFlags = o2 as Int
                if (composer.skipCheck(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    SectionHeaders.header(
                        title, ComposableLambdas.remember(-791292437, ToggleContent(state, 0), composer), onClick,
                        composer, 48, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val viewModel = second as ZeusAppViewModel
                val itemsState = first as MutableState
                val onItem = third as Function2<*, *, *>
                val composer = o1 as Composer
                val changedFlags = o2 as Int
                if (composer.skipCheck(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val feeds = viewModel.feeds
                    val items = itemsState.value as List<*>
                    val changed = composer.changedInstance(viewModel) or composer.changed(onItem)
                    var listener = composer.rememberedState()
                    if (changed || listener === empty) {
                        listener = ItemListener(9, viewModel, onItem)
                        composer.updateRememberedValue(listener)
                    }
                    FeedGrid.grid(
                        feeds, items, null, 0f, 0, 0, 0f, 0f, null, 0f, 0f, (listener as (Any?) -> Unit), composer, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val kind = first as OptionKind
                val holder: SelectionHolder = second as OptionViewModel
                val onSelect = third as () -> Unit
                val composer = o1 as Composer
                val changedFlags = o2 as Int
                if (composer.skipCheck(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val selected: Boolean
                    if (kind === (holder.selection as ObservableValue).value) {
                        selected = true
                    } else {
                        selected = false
                    }
                    val modifier = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.a_2.l(modifierCompanion, 10f), 60f
                    )
                    val changed = composer.changedInstance(holder) or composer.changedInt(kind.ordinal) or
                        composer.changed(onSelect)
                    var onClick = composer.rememberedState()
                    if (changed || onClick === empty) {
                        onClick = TripleAction(holder, kind, onSelect, 6)
                        composer.updateRememberedValue(onClick)
                    }
                    OptionCards.card(modifier, kind, selected, selected, (onClick as () -> Unit), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val viewModel = first as SelectionViewModel
                val onDone = third as () -> Unit
                val options = second as List<*>
                val composer = o1 as Composer
                val changedFlags = o2 as Int
                if (composer.skipCheck(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val columnModifier = androidx.compose.foundation.layout.d_2.l(modifierCompanion, 300f)
                    val columnPolicy = ColumnLayouts.columnPolicy(Arrangements.vertical, Alignment.start, composer, 0)
                    val keySource = composer.compoundKeyHash
                    val keyHash = (keySource xor (keySource ushr 32)).toInt()
                    val locals = composer.currentLocals()
                    val nodeModifier = Modifiers.materialize(composer, columnModifier)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeSupport.update(composer, columnPolicy, NodeSetters.measurePolicy)
                    ComposeSupport.update(composer, locals, NodeSetters.locals)
                    val setKeyHash = NodeSetters.keyHash
                    if (composer.inserting || composer.rememberedState() != keyHash) {
                        KeyHashes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeSupport.update(composer, nodeModifier, NodeSetters.modifier)
                    val selected = viewModel.selected
                    val noneFocused = selected.value == null
                    val noneSelected = selected.value == null
                    val noneColor = ColorConstants.darkColor
                    val fill = androidx.compose.foundation.layout.d_2.a
                    val bottomPadding = 8f
                    val noneModifier = androidx.compose.foundation.layout.a_2.p(fill, 0f, 0f, 0f, bottomPadding, 7)
                    val noneChanged = composer.changedInstance(viewModel) or composer.changed(onDone)
                    var onNone = composer.rememberedState()
                    if (noneChanged || onNone === empty) {
                        onNone = SelectionCallback(viewModel, onDone, 0)
                        composer.updateRememberedValue(onNone)
                    }
                    MediaUtils.showSelectableItem(
                        noneModifier, (onNone as () -> Unit), null, noneSelected, noneFocused, noneColor,
                        NoneOptionContent.content, composer, 1769478, 4
                    )
                    composer.startReplaceGroup(78887281)
                    for (option in options as Iterable<SelectionOption>) {
                        val isFocused = selected.value == option
                        val isSelected = selected.value == option
                        val optionColor = ColorConstants.darkColor
                        val optionModifier = androidx.compose.foundation.layout.a_2.p(
                            androidx.compose.foundation.layout.d_2.a, 0f, 0f, 0f, bottomPadding, 7
                        )
                        val optionChanged = composer.changedInstance(viewModel) or composer.changedInstance(option) or
                            composer.changed(onDone)
                        var onOption = composer.rememberedState()
                        if (optionChanged || onOption === empty) {
                            onOption = TripleAction(viewModel, option, onDone, 12)
                            composer.updateRememberedValue(onOption)
                        }
                        MediaUtils.showSelectableItem(
                            optionModifier, (onOption as () -> Unit), null, isSelected, isFocused, optionColor,
                            ComposableLambdas.remember(746425505, OptionLabel(5, option), composer), composer,
                            1769478, 4
                        )
                    }
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val url = first as String
                val onCancel = third as () -> Unit
                val onOpen = second as () -> Unit
                val composer = o1 as Composer
                val changedFlags = o2 as Int
                if (composer.skipCheck(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val columnPolicy = ColumnLayouts.columnPolicy(Arrangements.vertical, Alignment.start, composer, 0)
                    val columnKeySource = composer.compoundKeyHash
                    val columnHash = (columnKeySource xor (columnKeySource ushr 32)).toInt()
                    val columnLocals = composer.currentLocals()
                    val base = Modifier2.instance
                    val columnModifier = Modifiers.materialize(composer, base)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.measurePolicy
                    ComposeSupport.update(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.locals
                    ComposeSupport.update(composer, columnLocals, setLocals)
                    val setKeyHash = NodeSetters.keyHash
                    if (composer.inserting || composer.rememberedState() != columnHash) {
                        KeyHashes.applyKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.modifier
                    ComposeSupport.update(composer, columnModifier, setModifier)
                    val title = u3_2.S(R.string.ask_open_url, composer)
                    val typographyLocal = Typographies.localTypography
                    val titleStyle = (composer.consume(typographyLocal) as Typography).largeTitleStyle
                    val spacing = 16f
                    Texts.text(
                        title, androidx.compose.foundation.layout.a_2.p(base, 0f, 0f, 0f, spacing, 7), 0L, 0L, null,
                        0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532
                    )
                    val urlStyle = TextStyle.copyOf(
                        (composer.consume(typographyLocal) as Typography).detailStyle, Colors.fromArgb(4278430196L),
                        0L, null, null, null, 0L, 0L, null, null, 16777214
                    )
                    Texts.text(
                        url, androidx.compose.foundation.layout.a_2.p(base, 0f, 0f, 0f, spacing, 7), 0L, 0L, null,
                        0L, null, 0L, 2, false, 2, 0, null, urlStyle, composer, 48, 3120, 55292
                    )
                    val rowPolicy = RowLayouts.rowPolicy(Arrangements.horizontal, Alignment.top, composer, 0)
                    val rowKeySource = composer.compoundKeyHash
                    val rowHash = (rowKeySource xor (rowKeySource ushr 32)).toInt()
                    val rowLocals = composer.currentLocals()
                    val rowModifier = Modifiers.materialize(composer, base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeSupport.update(composer, rowPolicy, setMeasurePolicy)
                    ComposeSupport.update(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedState() != rowHash) {
                        KeyHashes.applyKeyHash(rowHash, composer, rowHash, setKeyHash)
                    }
                    ComposeSupport.update(composer, rowModifier, setModifier)
                    val cancelLabel = u3_2.S(android.R.string.cancel, composer)
                    val cancelIcon = CancelIcon.vector()
                    val paletteLocal = ColorPalettes.localPalette
                    val cancelColor = (composer.consume(paletteLocal) as ColorPalette).cancelColor()
                    DialogButtons.button(
                        cancelLabel, onCancel, androidx.compose.foundation.layout.a_2.p(base, 0f, 0f, 8f, 0f, 11),
                        false, false, cancelIcon, null, cancelColor, null, composer, 384, 856
                    )
                    val confirmColor = (composer.consume(paletteLocal) as ColorPalette).confirmColor()
                    val okLabel = u3_2.S(android.R.string.ok, composer)
                    var openIcon = OpenInNewIcon.cached
                    // Builds the open-in-new icon once and caches it for later dialogs.
                    if (openIcon == null) {
                        val builder = VectorBuilder(
                            "AutoMirrored.Filled.OpenInNew", 24f, 24f, 24f, 24f, 0L, 0, true, 96
                        )
                        val fillType = FillTypes.defaultType
                        val brush = SolidBrush(ColorConstants.darkColor)
                        val path = PathBuilder()
                        path.moveTo(19f, 19f)
                        path.horizontalLineTo(5f)
                        path.verticalLineTo(5f)
                        path.horizontalLineToRelative(7f)
                        path.verticalLineTo(3f)
                        path.horizontalLineTo(5f)
                        path.curveToRelative(-1.11f, 0f, -2f, 0.9f, -2f, 2f)
                        path.verticalLineToRelative(14f)
                        path.curveToRelative(0f, 1.1f, 0.89f, 2f, 2f, 2f)
                        path.horizontalLineToRelative(14f)
                        path.curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                        path.verticalLineToRelative(-7f)
                        path.horizontalLineToRelative(-2f)
                        path.verticalLineToRelative(7f)
                        path.close()
                        path.moveTo(14f, 3f)
                        path.verticalLineToRelative(2f)
                        path.horizontalLineToRelative(3.59f)
                        path.lineToRelative(-9.83f, 9.83f)
                        path.lineToRelative(1.41f, 1.41f)
                        path.lineTo(19f, 6.41f)
                        path.verticalLineTo(10f)
                        path.horizontalLineToRelative(2f)
                        path.verticalLineTo(3f)
                        path.horizontalLineToRelative(-7f)
                        path.close()
                        VectorBuilder.addPath(builder, path.nodes, brush)
                        openIcon = builder.build()
                        OpenInNewIcon.cached = openIcon
                    }
                    val changed = composer.changed(onOpen) or composer.changed(onCancel)
                    var onConfirm = composer.rememberedState()
                    if (changed || onConfirm === empty) {
                        onConfirm = PairCallback(onOpen, onCancel, 0)
                        composer.updateRememberedValue(onConfirm)
                    }
                    DialogButtons.button(
                        okLabel, (onConfirm as () -> Unit), null, true, false, openIcon, null, confirmColor, null,
                        composer, 3072, 852
                    )
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val listState = first as ReadableState
                val viewModel = second as SelectionViewModel
                val onDismiss = third as () -> Unit
                val composer = o1 as Composer
                val changedFlags = o2 as Int
                if (composer.skipCheck(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val changed = composer.changed(listState) or composer.changedInstance(viewModel) or
                        composer.changed(onDismiss)
                    var content = composer.rememberedState()
                    if (changed || content === empty) {
                        content = ListAction(listState, viewModel, onDismiss, 14)
                        composer.updateRememberedValue(content)
                    }
                    OptionLists.list(
                        null, null, null, null, null, null, false, (content as (Any?) -> Unit), composer, 0, 255
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 7 (the keyboard prompt's button) is now app.browser.ui2.PromptContent.
            7 -> app.browser.ui2.PromptContent(third, first, second).invoke(o, o1, o2)
            8 -> LaunchAppDialogContent(first, second, third).invoke(o, o1, o2)
            9 -> OpenUrlDialogContent(ia, ib, ic).invoke(o, o1, o2)
            10 -> PermissionDialogContent(first, second, third).invoke(o, o1, o2)
            11 -> {
                val expandedState = first as MutableState
                val source = second as ScrollSource
                val refreshState = third as RefreshState
                val composer = o1 as Composer
                val changedFlags = o2 as Int
                if (composer.skipCheck(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val indicators = RefreshIndicators.instance
                    val modifier = androidx.compose.foundation.a_2.b(
                        modifierCompanion, ColorConstants.backgroundColor, Shapes.rectangle
                    )
                    val size: Long
                    if (expandedState.value as Boolean) {
                        val edge = 16f
                        size = Sizes.of(edge, edge)
                    } else {
                        size = 0L
                    }
                    indicators.indicator(source, modifier, refreshState, true, size, composer, 199680, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> launchPurchase(o, o1, o2)
            13 -> renderFadingItem(o, o1, o2)
            14 -> renderListItem(o, o1, o2)
            15 -> renderTitledSection(o, o1, o2)
            16 -> renderTimedVisibility(o, o1, o2)
            17 -> renderPrivacyChoiceDialog(o, o1, o2)
            18 -> renderFocusableItem(o, o1, o2)
            19 -> renderSurface(o, o1, o2)
            20 -> renderAnimatedPanel(o, o1, o2)
            else -> {
                val controller = second as DialogController
                val viewModel = third as ZeusAppViewModel
                val state = first as MutableState
                val composer = o1 as Composer
                val changedFlags = o2 as Int
                if (composer.skipCheck(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    var onClose = composer.rememberedState()
                    if (onClose === empty) {
                        onClose = HomeStateAction(state, 14)
                        composer.updateRememberedValue(onClose)
                    }
                    TabPanels.panel(
                        null, null, (onClose as () -> Unit), controller, viewModel, false, composer, 197040, 1
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
