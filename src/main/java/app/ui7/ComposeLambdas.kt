/*
 * Packs many two-argument lambdas into one class: each instance carries a tag and two captured
 * values, and invoke picks a case by tag, casts the captures and the two call arguments to that
 * case's types, and runs it. Most cases are composable bodies that take a Composer and a change
 * bitmask. They either forward to a screen function with a fixed flag set or emit a layout node
 * inline, through the composer's start, create-or-reuse, set-properties and end sequence. Case 1
 * runs a measure block, case 20 fills a text context menu and case 21 turns a swipe into a bounded
 * scroll step. A capture of the wrong type fails at the first cast of its case.
 */
package app.ui7

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.webkit.WebView
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.ui.LocalTypography
import app.ui.MaterialText
import app.ui.TextStyleHolder
import browser.BrowserState
import browser.SwipeDirection
import builders.TabBuilder
import callbacks.CallbackViews
import com.common.videofinder.VideoInfo
import composable.ContentLambda
import composable.LambdaFactory
import contextmenu.MenuScope
import convert.ConvertInfo
import download.DownloadViews
import app.download4.VideoDownload
import downloads.DownloadState
import errors.NoBranchException
import expand.ExpandContent
import files.FileViews
import fonts.FontWeights
import kp.a_2 as Lambda0
import kp.k_2 as Lambda1
import kp.n_2 as Lambda2
import handlers.HandlerLambdas
import hashing.HashUpdates
import history.HistoryScreens
import input.PointerModifier
import itemlists.ItemList
import java.io.File
import layout.Arrangements
import compose.layout.BoxLayouts
import layout.ColumnLayouts
import layout.RowLayouts
import layout.Spacers
import lazylayout.LazyState
import lazylayout.MeasureBlock
import lazylayout.MeasureScopeImpl
import app.ui5.ItemState
import app.ui5.MaterialIcon
import material.MaterialLabel
import material.TypographyLocals
import app.ui5.TypographyStyles
import menuhost.MenuHost
import menuitems.TextMenuItems
import menus.MenuViews
import app.functions.NodeScope
import modifier.Alignments
import modifier.EmptyModifier
import modifier.ModifierUtils
import modifier.UiModifier
import node.NodeSetters
import pages.PageModel
import palette.ButtonColors
import panels.PanelViews
import pickers.DrawablePainter
import pickers.PickerViews
import pickerstate.PickerConfig
import pickerstate.PickerState
import app.main.PointerHandler
import ranges.RangeUtils
import records.Record
import runtime.ComposeHelpers
import runtime.ComposeStateHolder
import runtime.ComposeValueHolder
import runtime.Composer
import runtime.MutableState
import runtime.RememberMarkers
import screens.PageScreens
import shapes.Shapes
import tabs.TabViews
import tasks.TaskScope
import textfield.MenuLocals
import textfield.TextFieldState
import textfield.TextMenuBuilder
import app.dispatch3.TextRangeUtils
import textrange.TextSpan
import units.LayoutConstraints
import vector.VectorIcon
import webview.WebPageInfo
import webview.WebViewHost

/**
 * tag selects the case in invoke, and the types that first and second must have depend on it; for
 * example, tag 21 expects an optional Lambda1 and a Lambda2.
 */
class ComposeLambdas(@JvmField val tag: Int, @JvmField val first: Any?, @JvmField val second: Any?) :
    Lambda2 {

    // The leading argument is ignored; the case is selected by [tag].
    constructor(ignored: Int, tag: Int, first: Any?, second: Any?) : this(tag, first, second)

    /**
     * p1 and p2 are the call arguments. Every case returns Unit except case 1, which returns the
     * measure result, and any tag outside 0 to 21 falls to the final else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The fields are copied into locals once, so every cast in a case reads the same values.
        val first = first
        val second = second
        when (tag) {
            0 -> {
                // Case 0 emits a column that holds an optional message text above the download row
                // for holder; when the composer allows a skip, the whole group is skipped instead.
                val state = first as DownloadState
                val holder = second as VideoDownload
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of changed decide skipping. With changed = 2 the second
                // argument is false, and if shouldExecute then returns false the else branch keeps
                // the previous group; any other low bits make the second argument true.
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val columnMeasurePolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    // Worked fold: a hash of 0x0000000100000002 shifted right by 32 gives 1, the
                    // xor gives 0x0000000100000003, and toInt keeps the low 32 bits, which is 3.
                    val hash = composer.compoundKeyHash
                    // Folds the compound key hash into an int.
                    val keyHash =
                        (hash ushr 32 xor hash).toInt()
                    val locals = composer.currentLocals()
                    val materialized = ModifierUtils.materialize(composer, EmptyModifier.instance)
                    val factory = NodeSetters.factory

                    // The node must be started, then created on first insertion or reused, before
                    // any setter runs, because the setters apply to the current node; this start
                    // is matched by end(true) at the bottom of the block.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setProperty(composer, columnMeasurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setProperty(composer, locals, NodeSetters.setLocals)
                    val hashUpdate = NodeSetters.setHash
                    // The hash is pushed only on insertion or when the remembered value differs,
                    // so an unchanged key leaves the node's hash alone.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        HashUpdates.update(keyHash, composer, keyHash, hashUpdate)
                    }
                    ComposeHelpers.setProperty(composer, materialized, NodeSetters.setModifier)

                    // The null and non-null branches open replace groups with different keys, so
                    // switching between them replaces the group rather than reusing it. Each group
                    // is closed with end(false) before the download row is emitted.
                    val downloadInfo = state.message
                    if (downloadInfo == null) {
                        composer.startReplaceGroup(2007291031)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(2007291032)
                        // The style is the labelStyle of the TextStyleHolder consumed from
                        // LocalTypography at this point in composition.
                        MaterialText.text(
                            downloadInfo,
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            2,
                            false,
                            1,
                            0,
                            null,
                            (composer.consume(LocalTypography.local) as TextStyleHolder).labelStyle,
                            composer,
                            0,
                            3120,
                            55294,
                        )
                        composer.end(false)
                    }
                    // The same 8f is passed at the second and fourth float positions of the
                    // modifier call, with 0f at the other two.
                    val downloadPadding = 8f
                    DownloadViews.downloadRow(
                        holder,
                        androidx.compose.foundation.layout.a_2.p(
                            EmptyModifier.instance,
                            0f,
                            downloadPadding,
                            0f,
                            downloadPadding,
                            5,
                        ),
                        false,
                        composer,
                        48,
                        4,
                    )
                    // end(true) closes the reusable node started above; without it, later emits
                    // would land inside this node's group.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                // Case 1 is a measure callback: it wraps the lazy state and the node scope in a
                // MeasureScopeImpl, hands the block the packed constraints, and returns whatever
                // the block produces.
                val state = first as LazyState
                val measureBlock = second as MeasureBlock
                val scope = p1 as NodeScope
                val constraints = p2 as LayoutConstraints
                return measureBlock.measure(MeasureScopeImpl(state, scope), constraints.packed)
            }

            2 -> {
                val info = first as VideoInfo
                val selectionState = second as MutableState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // The URL-derived title is used only when info.title is null.
                    val name = info.title ?: util.Viewers.titleFromUrl(info.url)
                    MaterialText.text(
                        name,
                        androidx.compose.foundation.layout.a_2.n(
                            if (selectionState.getValue() as Boolean) {
                                androidx.compose.foundation.a_2.c()
                            } else {
                                EmptyModifier.instance
                            },
                            0f,
                            8f,
                            1,
                        ),
                        0L,
                        0L,
                        FontWeights.emphasis,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composer,
                        196608,
                        3120,
                        120796,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val page = first as PageModel
                val stateHolder = second as ComposeStateHolder
                // Forwarding cases such as this one ignore p2 and build their flags from a fixed
                // constant with changedFlags, instead of using the caller's bitmask.
                PageScreens.page(page, stateHolder, p1 as Composer, ComposeHelpers.changedFlags(1))
                return Unit
            }

            4 -> {
                val items = first as List<*>
                // second must be a Lifecycle.Event here and in case 5; any other value fails the
                // cast.
                val lifecycleOwner = second as androidx.lifecycle.Lifecycle.Event
                HistoryScreens.historyList(
                    items,
                    lifecycleOwner,
                    p1 as Composer,
                    ComposeHelpers.changedFlags(1),
                )
                return Unit
            }

            5 -> {
                val record = first as Record
                val lifecycleOwner = second as androidx.lifecycle.Lifecycle.Event
                HistoryScreens.historyItem(record, lifecycleOwner, p1 as Composer, ComposeHelpers.changedFlags(1))
                return Unit
            }

            6 -> {
                val items = first as List<*>
                val collection = second as Collection<*>
                // Both captures are forwarded unchanged; items must be a List and collection may
                // be any Collection.
                com.google.android.gms.internal.measurement.u3_2.c(
                    items,
                    collection,
                    p1 as Composer,
                    ComposeHelpers.changedFlags(1),
                )
                return Unit
            }

            7 -> {
                val videos = first as ItemList
                val listCallback = second as ContentLambda
                com.google.android.gms.internal.measurement.x4_2.b(
                    videos,
                    listCallback,
                    p1 as Composer,
                    ComposeHelpers.changedFlags(1),
                )
                return Unit
            }

            8 -> {
                val tab = first as UiModifier
                val builderCallback = second as TabBuilder
                TabViews.tab(tab, builderCallback, p1 as Composer, ComposeHelpers.changedFlags(71))
                return Unit
            }

            9 -> {
                // Case 9 emits a row with an icon, a spacer built from 8f and a label showing
                // item.content.text, using the same node sequence as case 0.
                val icon = first as VectorIcon
                val item = second as ItemState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val rowMeasurePolicy = RowLayouts.measurePolicy(
                        Arrangements.start,
                        Alignments.centerVertically,
                        composer,
                        48,
                    )
                    val hash = composer.compoundKeyHash
                    // Folds the compound key hash into an int.
                    val keyHash =
                        (hash xor (hash ushr 32)).toInt()
                    val locals = composer.currentLocals()
                    val materialized = ModifierUtils.materialize(composer, EmptyModifier.instance)
                    val factory = NodeSetters.factory

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setProperty(composer, rowMeasurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setProperty(composer, locals, NodeSetters.setLocals)
                    val hashUpdate = NodeSetters.setHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        HashUpdates.update(keyHash, composer, keyHash, hashUpdate)
                    }
                    ComposeHelpers.setProperty(composer, materialized, NodeSetters.setModifier)

                    MaterialIcon.icon(icon, null, null, 0L, composer, 48, 12)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.l(EmptyModifier.instance, 8f))

                    // The label style is the bodyStyle of the TypographyStyles consumed from
                    // TypographyLocals, which is a different local from the one case 0 reads.
                    MaterialLabel.label(
                        item.content.text,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(
                            TypographyLocals.local,
                        ) as TypographyStyles).bodyStyle,
                        composer,
                        0,
                        0,
                        131070,
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                // Case 10 forwards the callback and content to CallbackViews with fixed flags; p2
                // is not read.
                val callback = first as Lambda1
                val lambda = second as ContentLambda
                CallbackViews.withCallback(callback, lambda, p1 as Composer, ComposeHelpers.changedFlags(49))
                return Unit
            }

            11 -> {
                val item = first as UiModifier
                val layoutInfo = second as WebPageInfo
                FileViews.infoPanel(item, layoutInfo, p1 as Composer, ComposeHelpers.changedFlags(519))
                return Unit
            }

            12 -> {
                val convertInfo = first as ConvertInfo
                val dialogState = second as UiModifier
                FileViews.convertPanel(convertInfo, dialogState, p1 as Composer, ComposeHelpers.changedFlags(57))
                return Unit
            }

            13 -> {
                val file = first as File
                val callback = second as Lambda0
                FileViews.fileRow(file, callback, p1 as Composer, ComposeHelpers.changedFlags(49))
                return Unit
            }

            14 -> {
                val pickerState = first as PickerState
                val pickerConfig = second as PickerConfig
                PickerViews.picker(pickerState, pickerConfig, p1 as Composer, ComposeHelpers.changedFlags(1))
                return Unit
            }

            15 -> {
                // The painter draws the drawable itself with the composer; a null capture fails
                // the non-null cast.
                val painter = first as DrawablePainter
                val drawable = second as Drawable
                painter.draw(drawable, p1 as Composer, ComposeHelpers.changedFlags(49))
                return Unit
            }

            16 -> {
                val modifier = first as UiModifier
                val menuHost = second as MenuHost
                MenuViews.menu(modifier, menuHost, p1 as Composer, ComposeHelpers.changedFlags(65))
                return Unit
            }

            17 -> {
                // Case 17 builds a box whose background colour follows animateHolder and whose
                // pointer input goes through a remembered PointerHandler built around touchPoint.
                // The box then passes touchPoint's current value and a remembered content lambda
                // to the animation call.
                val animateHolder = first as MutableState
                val touchPoint = second as MutableState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val background = androidx.compose.foundation.a_2.b(
                        EmptyModifier.instance,
                        if (animateHolder.getValue() as Boolean) {
                            ButtonColors.active
                        } else {
                            ButtonColors.inactive
                        },
                        Shapes.rounded,
                    )
                    // The handler is created only while the slot still holds the empty marker,
                    // which happens on first composition, and is stored back. Later recompositions
                    // therefore reuse the same instance and its touchPoint reference.
                    var lambdaState = composer.rememberedValue()
                    if (lambdaState === RememberMarkers.empty) {
                        lambdaState = PointerHandler(touchPoint, 2)
                        composer.updateRememberedValue(lambdaState)
                    }
                    // Unit is passed as the pointerInput key, so the key never changes across
                    // recompositions.
                    val boxModifier = androidx.compose.foundation.layout.a_2.l(
                        PointerModifier.pointerInput(
                            background,
                            Unit,
                            lambdaState as PointerInputEventHandler,
                        ),
                        8f,
                    )
                    // Unlike cases 0 and 9, the policy is built without the composer, and the
                    // materialized modifier is boxModifier, so the background, the pointer
                    // handling and the 8f value all apply to this node.
                    val boxMeasurePolicy = BoxLayouts.measurePolicy(Alignments.center, false)
                    val hash = composer.compoundKeyHash
                    // Folds the compound key hash into an int.
                    val keyHash =
                        (hash ushr 32 xor hash).toInt()
                    val locals = composer.currentLocals()
                    val materialized = ModifierUtils.materialize(composer, boxModifier)
                    val factory = NodeSetters.factory

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setProperty(composer, boxMeasurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setProperty(composer, locals, NodeSetters.setLocals)
                    val hashUpdate = NodeSetters.setHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        HashUpdates.update(keyHash, composer, keyHash, hashUpdate)
                    }
                    ComposeHelpers.setProperty(composer, materialized, NodeSetters.setModifier)

                    // The content lambda is remembered under a fixed key, and ExpandContent
                    // captures animateHolder, so the content reads the same state that picks the
                    // background colour.
                    androidx.compose.animation.a_2.a(
                        touchPoint.getValue(),
                        null,
                        null,
                        null,
                        "expand",
                        null,
                        LambdaFactory.remember(
                            1_148_622_358,
                            ExpandContent(6, animateHolder),
                            composer,
                        ),
                        composer,
                        1597440,
                        46,
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                // Case 18 reads state's value during composition and passes it to content with
                // zero flags, so content sees the value current at this composition.
                val content = first as ContentLambda
                val state = second as MutableState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    content.invoke(
                        state.getValue(),
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val modifier = first as UiModifier
                val content = second as ContentLambda
                PanelViews.panel(modifier, content, p1 as Composer, ComposeHelpers.changedFlags(49))
                return Unit
            }

            20 -> {
                // Case 20 fills a text field context menu: p1 is the menu scope, p2 is the
                // Context, and the result is always Unit.
                val textFieldState = first as TextFieldState
                val scope = second as TaskScope
                val menuScope = p1 as MenuScope
                val context = p2 as Context
                // enabled is read once, before any items are added, and the same value is passed
                // to every addItems call below.
                val enabled = textFieldState.enabledState.getValue() as Boolean
                val snippet = textFieldState.selectedText()
                val text = snippet?.text
                var textRange: TextSpan? = null
                // With no selection, textRange stays null, which forces the fallback branch below.
                val selection = textFieldState.selection
                if (selection != null) {
                    // The packed selection keeps one offset in the high 32 bits and the other in
                    // the low 32 bits. For packed = (3 shl 32) or 7, the offsets 3 and 7 are each
                    // mapped and then repacked into a new TextSpan.
                    val packed = selection.packed
                    val mapping = textFieldState.offsetMapping
                    // Maps both ends of the selection through the offset mapping.
                    textRange = TextSpan(
                        TextRangeUtils.pack(
                            mapping.map((packed shr 32).toInt()),
                            mapping.map((packed and 0xffffffffL).toInt()),
                        ),
                    )
                }
                val menuBuilder = textFieldState.menuBuilder
                // itemsHandler is shared by both branches: the fallback calls it directly, while
                // the builder path hands it to buildItems.
                val itemsHandler = HandlerLambdas(
                    textFieldState,
                    scope,
                    context,
                    27,
                )
                val menuLocal: ComposeValueHolder = MenuLocals.local
                // The builder path needs API 28 or higher, non-null text and range, and a builder
                // that is a TextMenuBuilder; if any of these fails, the fallback runs. The
                // is-check also smart-casts menuBuilder for the buildItems call.
                if (Build.VERSION.SDK_INT < 28 || text == null || textRange == null || menuBuilder == null ||
                    menuBuilder !is TextMenuBuilder
                ) {
                    itemsHandler.invoke(menuScope)
                    // In the fallback, text items are added only when both text and range are
                    // present, so a device below API 28 that has a selection still gets them.
                    if (text != null && textRange != null) {
                        TextMenuItems.addItems(
                            menuScope,
                            context,
                            enabled,
                            text,
                            textRange.packed,
                        )
                    }
                } else {
                    menuBuilder.buildItems(
                        menuScope,
                        text,
                        textRange.packed,
                        itemsHandler,
                    )
                    // TextMenuItems are appended after the builder's items, so they follow
                    // whatever the builder added.
                    TextMenuItems.addItems(
                        menuScope,
                        context,
                        enabled,
                        text,
                        textRange.packed,
                    )
                }
                return Unit
            }

            21 -> {
                // Case 21 turns a swipe into a scroll step. The distance is truncated toward zero
                // and then clamped to 3..60: 1.9f gives 1 and then 3, 75.4f gives 75 and then 60,
                // and -12f gives -12 and then 3.
                val onDirection = first as Lambda1?
                val scrollBy = second as Lambda2
                val direction = p1 as SwipeDirection
                val floatDistance = p2 as Float
                val baseDistance = floatDistance.toInt()
                val maxDistance =
                    RangeUtils.coerceIn(baseDistance, 3, 60)
                // onDirection is optional and is called before scrolling; a null value skips the
                // call without changing the scroll.
                onDirection?.invoke(direction)
                // Ordinals 0 and 1 move by -d and +d in scrollBy's second argument, and ordinals 2
                // and 3 move in its first. Any other ordinal throws NoBranchException, so a new
                // SwipeDirection constant needs its own branch.
                when (direction.ordinal) {
                    0 -> {
                        scrollBy.invoke(0, -maxDistance)
                    }

                    1 -> {
                        scrollBy.invoke(0, maxDistance)
                    }

                    2 -> {
                        scrollBy.invoke(-maxDistance, 0)
                    }

                    3 -> {
                        scrollBy.invoke(maxDistance, 0)
                    }

                    else -> throw NoBranchException(0)
                }
                return Unit
            }

            else -> {
                // Every tag not matched above lands here, so any unknown tag is handled as a web
                // view host and fails the cast unless the captures are a BrowserState and a
                // WebView.
                val state = first as BrowserState
                val view = second as WebView
                WebViewHost.host(state, view, p1 as Composer, ComposeHelpers.changedFlags(73))
                return Unit
            }
        }
    }
}
