/*
 * Runs one of many small, unrelated bodies behind a single Function3 implementation. The primary
 * constructor picks a case number and one captured object, and invoke casts that object and its
 * three arguments to the types the chosen case expects. Most cases are composable content slots:
 * they take a Composer and change flags as the second and third arguments, check whether they may
 * skip, then emit text, icons or a row, column or box node. Cases 2 and 15 are measure blocks that
 * take a measure scope, a measurable and constraints and return a layout result. The rest are
 * plain callbacks for jobs, handles, route arguments, bitmaps, text selection and page rendering.
 * A case number paired with the wrong captured type fails with a ClassCastException on the first
 * cast.
 */
package app.compose.lambdas

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.layout.FillElement
import bitmaps.BitmapPool
import app.actions2.TabManager
import buttons.ActionButtons
import com.common.components.ads.custom.CustomAd
import com.common.videofinder.VideoInfo
import com.mivodex.zeus.R
import com.mivodex.zeus.screens.games.TvGame
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.measurement.u3_2
import com.rajat.pdfviewer.PdfRendererView
import app.download.ui.BoundCallAction
import app.download.ui.DownloadsScreenKt
import favoriteicons.FilledFavorite
import foundation.Arrangements
import foundation.BoxContentScope
import foundation.BoxPolicies
import foundation.ColumnPolicies
import foundation.RowPolicies
import foundation.Spacers
import graphics.ColorValue
import graphics.GraphicsDefaults
import graphics.SolidBrush
import helpers.ComposeNodeHelper
import images.ImageLoader
import input.PointerChange
import layout.ContentScales
import layout.MeasurableItem
import layout.MeasureContext
import app.downloads.DownloadsLoader
import material.AppColors
import material.LocalAppColors
import material.LocalContentColor
import material.LocalThemeShapes
import app.ui.LocalTypography
import material.MaterialIcon
import app.ui.MaterialText
import app.ui.TextStyleHolder
import material.ThemeShapes
import app.db.entity.Video
import app.nativeads.NativeAdComposables
import navigation.ArgumentType
import navigation.CollectionArgumentType
import node.NodeUpdaters
import outlineicons.OutlinedFavorite
import paths.PathBuilders
import app.permissions.Controller
import ranges.IntRanges
import refreshicons.RefreshIcon
import routeargs.PathOrQuery
import routing.RouteBuilder
import runtime.Composer
import runtime.ComposerCompanion
import runtime.Updaters
import app.support.RestartIconCache
import search.SearchSource
import selection.SliderState
import serialization.ArgSerializer
import snapshots.ObserverList
import app.core2.SpeechController
import storageicons.StorageIcon
import strings.StringJoins
import app.dispatch5.TaskDispatcher
import style.TextAlignment
import sync.ChildClause
import sync.ChildHandle
import sync.ChildJob
import app.browser.ui.TabRequest
import text.TextRanges
import textfield.HandleVisibility
import textfield.LayoutSizeHolder
import textfield.PointerTrackingState
import textinput.FailureCallback
import textinput.FieldValue
import app.ui.media.MediaKt
import ui.AlignmentDefaults
import ui.ComposedModifiers
import ui.ModifierRoot
import ui.UiModifier
import unit.ConstraintsBox
import unit.DpValues
import urls.UrlHelpers
import vector.VectorBuilder
import vector.VectorIcon
import app.exoplayer.AvailableResolution
import video.SleepTimerOption
import widgets.AlignmentLines
import app.ui5.LayoutState
import app.ui5.MeasurePolicyLambda
import java.io.File

// Shared three-argument lambda; caseIndex selects which body runs on the captured value.
class ComposeLambdaHost(
    val caseIndex: Int,
    val captured: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Fixes caseIndex at 17, so invoke runs the job branch, and stores the job as the captured
     * value. The clause argument is not kept by this class.
     */
    constructor(job: ChildJob, clause: ChildClause) : this(17, job)

    /**
     * Returns a layout result for the measure cases 2 and 15, the Boolean from applySelection for
     * case 26, and Unit for every other case. What each argument means depends on caseIndex, and
     * arguments of the wrong type throw on their casts. Any index not matched by an earlier branch
     * falls to the last branch and is treated as a page-render callback. That includes negative
     * numbers and anything above 28.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Cases 21 and 22 compare the remembered slot against this value by identity. That tells a
        // slot that has never been written apart from one that already holds a stored click
        // lambda.
        val emptySentinel = ComposerCompanion.Empty
        // Every composable case builds its child modifiers from this base modifier.
        val modifierRoot = ModifierRoot.INSTANCE
        when (caseIndex) {
            0 -> {
                // Case 0 is a pointer callback. It reads only the second argument, the pointer
                // change, and hands its position to the tracker on every call, with no filtering.
                val state = this.captured as PointerTrackingState
                val change = second as PointerChange
                val position = change.position
                state.positionTracker.track(position)
                return Unit
            }

            1 -> {
                // Case 1 draws one row for a search engine: a row node holding the engine's
                // drawable and its name in text beside it.
                val engine = this.captured as SearchSource
                val composer = second as Composer
                val flags = third as Int
                // The body runs only when shouldExecute allows it. Its second argument is false
                // exactly when the bits under mask 0x11 equal 16: flags 16 or 18 give false, and
                // 0, 1 or 17 give true. When the body is skipped, skipToGroupEnd keeps the
                // previously emitted content and no node calls are made.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val rowModifier = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.d_2.c,
                        16f,
                        0.0f,
                        0.0f,
                        0.0f,
                        14,
                    )
                    // Lays the row's children out from the start and centres them vertically. The
                    // policy is computed before the node exists because it is written into the
                    // node right after the node is created or reused.
                    val measurePolicy = RowPolicies.rowMeasurePolicy(
                        Arrangements.Start,
                        AlignmentDefaults.CenterVertically,
                        composer,
                        48,
                    )
                    // The composer's compound key hash is a Long. Xoring its high half into the
                    // low half and truncating folds it into an Int. For example,
                    // 0x0000000100000002 xor 0x1 gives 0x0000000100000003, which truncates to 3.
                    val hash = composer.compoundKeyHash
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    // Captures the composition locals in scope at this point, so the node sees the
                    // values that apply here in the tree.
                    val locals = composer.currentLocals()
                    // Materializing resolves any composed modifier elements in the current
                    // composition before the modifier is stored on the node.
                    val materialized = ComposedModifiers.materialize(composer, rowModifier)
                    val factory = NodeUpdaters.Constructor
                    // Opens the node group. Every path through this block must close it later with
                    // composer.end(true), or the group stack stays unbalanced for the rest of
                    // composition.
                    composer.startReusableNode()
                    // While inserting, a fresh node is built from the factory. On recomposition,
                    // the node already at this position is reused and only its properties are
                    // updated below.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and the locals are passed to Updaters.set on every pass
                    // that is not skipped.
                    Updaters.set(composer, measurePolicy, NodeUpdaters.SetMeasurePolicy)
                    Updaters.set(composer, locals, NodeUpdaters.SetLocals)
                    val setKeyHash = NodeUpdaters.SetCompositeKeyHash
                    // Writes the key hash only when a node is being inserted or the remembered
                    // hash differs. Recomposing at the same key therefore leaves the hash on the
                    // node untouched.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    // Sets the modifier last, after the policy, locals and key hash. All five
                    // node-building cases in this class use this order.
                    Updaters.set(composer, materialized, NodeUpdaters.SetModifier)
                    val iconModifier = androidx.compose.foundation.layout.d_2.h(modifierRoot, 34f)
                    // Maps each SearchSource ordinal from 0 to 15 to a drawable. An ordinal of 16
                    // or more throws NoWhenBranchMatchedException, so a new engine added to the
                    // enum needs a new arm here.
                    val iconRes = when (engine.ordinal) {
                        0 -> R.drawable.ic_search
                        1 -> R.drawable.google_search_icon
                        2 -> R.drawable.ic_duckduckgo
                        3 -> R.drawable.ic_bing
                        4 -> R.drawable.ic_startpage
                        5 -> R.drawable.ic_brave
                        6 -> R.drawable.ic_yahoo
                        7 -> R.drawable.ic_ecosia
                        8 -> R.drawable.ic_baidu
                        9 -> R.drawable.ic_yandex
                        10 -> R.drawable.ic_perplexity
                        11 -> R.drawable.ic_naver
                        12 -> R.drawable.ic_qwant
                        13 -> R.drawable.ic_sogou
                        14 -> R.drawable.ic_chatgpt
                        15 -> R.drawable.ic_earth
                        else -> throw NoWhenBranchMatchedException()
                    }
                    com.google.android.gms.internal.play_billing.o1_2.c(
                        com.google.ads.interactivemedia.v3.impl.u_2.s(iconRes, composer, 0),
                        engine.name,
                        iconModifier,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        384,
                        120,
                    )
                    // The engine name is used twice: above as a description argument next to the
                    // drawable, and here as the visible label, styled with bodyLarge from the
                    // theme typography.
                    MaterialText.Text(
                        engine.name,
                        androidx.compose.foundation.layout.a_2.p(
                            modifierRoot,
                            12f,
                            0.0f,
                            0.0f,
                            0.0f,
                            14,
                        ),
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (composer.consume(LocalTypography.key) as TextStyleHolder).bodyLarge,
                        composer,
                        48,
                        0,
                        65532,
                    )
                    // Closes the row node opened by startReusableNode. The drawable and text
                    // emitted above become its children.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                // Case 2 is a measure block. It measures its single child with the incoming
                // constraints, reports the child's own width and height as its size, and adds a
                // centerLine alignment line.
                val source = this.captured as LayoutState
                val scope = first as MeasureContext
                val placeable = (second as MeasurableItem).measure((third as ConstraintsBox).value)
                // When the DpValues check holds, the line sits at half of one child dimension,
                // using integer division. A vertical orientation uses the width, so a child 101
                // pixels wide gives 50. Any other orientation uses half the height. When the check
                // fails, the value comes from roundToPx instead.
                val clampedPathLength =
                    if (DpValues.areEqual(
                            Float.NaN,
                            Float.NaN,
                        )
                    ) {
                        if (source.orientation == ScrollOrientation.Vertical) {
                            placeable.width / 2
                        } else {
                            placeable.height / 2
                        }
                    } else {
                        scope.roundToPx(Float.NaN)
                    }
                // Only the centerLine entry is reported as an alignment line. Placing the child is
                // delegated to a MeasurePolicyLambda built with the placeable and 0.
                return scope.layout(
                    placeable.width,
                    placeable.height,
                    mapOf(
                        Pair(
                            AlignmentLines.centerLine,
                            clampedPathLength,
                        ),
                    ),
                    MeasurePolicyLambda(
                        placeable,
                        0,
                    ),
                )
            }

            3 -> {
                // Case 3 shows the captured vector icon with the fixed content description "Icon"
                // and default values for the remaining parameters.
                val origin = this.captured as VectorIcon
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    MaterialIcon.Icon(
                        origin,
                        "Icon",
                        null,
                        0L,
                        composer,
                        48,
                        12,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                // Case 4 builds a row for a tab request. The row's modifier chain gets black at 85
                // percent alpha and the theme's medium shape, and the row holds a block icon and
                // the request's text. Unlike most composable cases, it reads no flags and has no
                // skip branch, so it emits the full row on every call.
                val tab = this.captured as TabRequest
                val composer = second as Composer
                val sized = androidx.compose.foundation.layout.d_2.l(
                    androidx.compose.foundation.layout.a_2.p(
                        modifierRoot,
                        0.0f,
                        0.0f,
                        0.0f,
                        4f,
                        7,
                    ),
                    300f,
                )
                val black = ColorValue.Black
                val background = androidx.compose.foundation.a_2.b(
                    sized,
                    ColorValue.copyAlpha(0.85f, black),
                    (composer.consume(LocalThemeShapes.key) as ThemeShapes).medium,
                )
                // Uses the same row policy as case 1: children placed from the start and centred
                // vertically.
                val measurePolicy = RowPolicies.rowMeasurePolicy(
                    Arrangements.Start,
                    AlignmentDefaults.CenterVertically,
                    composer,
                    48,
                )
                val hash = composer.compoundKeyHash
                val keyHash = (hash xor (hash ushr 32)).toInt()
                val locals = composer.currentLocals()
                val materialized = ComposedModifiers.materialize(composer, background)
                val factory = NodeUpdaters.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, measurePolicy, NodeUpdaters.SetMeasurePolicy)
                Updaters.set(composer, locals, NodeUpdaters.SetLocals)
                val setKeyHash = NodeUpdaters.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeNodeHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Updaters.set(composer, materialized, NodeUpdaters.SetModifier)
                // The same 8 is used as the icon modifier's first value and as all four values on
                // the text modifier, so the icon and text spacing stay in step.
                val spacing = 8f
                val iconModifier =
                    androidx.compose.foundation.layout.a_2.p(
                        modifierRoot,
                        spacing,
                        0.0f,
                        0.0f,
                        0.0f,
                        14,
                    )
                // Filled.Block is built once and cached.
                var blockIcon = u3_2.b
                // The vector is assembled only while the cache is empty; every later call reuses
                // the icon already built.
                if (blockIcon == null) {
                    val builder =
                        VectorBuilder(
                            "Filled.Block",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            96,
                        )
                    // The path is filled with solid black; the colour argument passed to Icon
                    // further down is a separate value.
                    val fill = SolidBrush(black)
                    // Traced on the 24 by 24 viewport, the path first draws an outer circle of
                    // radius 10 centred on 12,12. It then adds two inner pieces separated by a
                    // diagonal band running between about 5.69,16.9 and 18.31,7.1, which gives a
                    // ring crossed by a bar.
                    val path =
                        PathBuilders.startAt(
                            12.0f,
                            2.0f,
                        )
                    path.curveTo(
                        6.48f,
                        2.0f,
                        2.0f,
                        6.48f,
                        2.0f,
                        12.0f,
                    )
                    path.reflectiveCurveToRelative(
                        4.48f,
                        10.0f,
                        10.0f,
                        10.0f,
                    )
                    path.reflectiveCurveToRelative(
                        10.0f,
                        -4.48f,
                        10.0f,
                        -10.0f,
                    )
                    path.reflectiveCurveTo(
                        17.52f,
                        2.0f,
                        12.0f,
                        2.0f,
                    )
                    path.close()
                    // First inner subpath: starts at 4,12 and runs along the inner circle of
                    // radius 8 to the upper right. It then cuts diagonally down to 5.69,16.9 and
                    // returns to 4,12.
                    path.moveTo(
                        4.0f,
                        12.0f,
                    )
                    path.curveToRelative(
                        0.0f,
                        -4.42f,
                        3.58f,
                        -8.0f,
                        8.0f,
                        -8.0f,
                    )
                    path.curveToRelative(
                        1.85f,
                        0.0f,
                        3.55f,
                        0.63f,
                        4.9f,
                        1.69f,
                    )
                    path.lineTo(
                        5.69f,
                        16.9f,
                    )
                    path.curveTo(
                        4.63f,
                        15.55f,
                        4.0f,
                        13.85f,
                        4.0f,
                        12.0f,
                    )
                    path.close()
                    // Second inner subpath: starts at 12,20 and mirrors the first one across the
                    // diagonal, ending back at the bottom of the inner circle.
                    path.moveTo(
                        12.0f,
                        20.0f,
                    )
                    path.curveToRelative(
                        -1.85f,
                        0.0f,
                        -3.55f,
                        -0.63f,
                        -4.9f,
                        -1.69f,
                    )
                    path.lineTo(
                        18.31f,
                        7.1f,
                    )
                    path.curveTo(
                        19.37f,
                        8.45f,
                        20.0f,
                        10.15f,
                        20.0f,
                        12.0f,
                    )
                    path.curveToRelative(
                        0.0f,
                        4.42f,
                        -3.58f,
                        8.0f,
                        -8.0f,
                        8.0f,
                    )
                    path.close()
                    VectorBuilder.addPath(
                        builder,
                        path.nodes,
                        fill,
                    )
                    // The icon is built before the cache is assigned. If the builder throws, the
                    // cache stays empty and the next call retries the build.
                    blockIcon = builder.build()
                    u3_2.b = blockIcon
                }
                // The block icon has no content description, so it is treated as decoration, and
                // White is passed as its colour.
                MaterialIcon.Icon(
                    blockIcon,
                    null,
                    iconModifier,
                    ColorValue.White,
                    composer,
                    3504,
                    0,
                )
                // The tab text gets the 8 spacing on all four sides and a fixed colour produced by
                // GraphicsDefaults.colorOf from the packed Long.
                MaterialText.Text(
                    tab.text,
                    androidx.compose.foundation.layout.a_2.o(
                        modifierRoot,
                        spacing,
                        spacing,
                        spacing,
                        spacing,
                    ),
                    GraphicsDefaults.colorOf(
                        4285312767L,
                    ),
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
                    null,
                    composer,
                    384,
                    3120,
                    120824,
                )
                // Closes the row. This case has no skip branch, so the open and close calls pair
                // up on every call.
                composer.end(true)
                return Unit
            }

            5 -> {
                // Case 5 shows the text returned by label(false) for the captured entry's
                // resolution. Every other Text argument is left at its default.
                val item = this.captured as AvailableResolution
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val resolution = item.resolution
                    MaterialText.Text(
                        resolution.label(false),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                // Case 6 formats a sleep-timer delay. Under 60 seconds it shows seconds; otherwise
                // it shows whole minutes with the remainder dropped, so 45 gives "45s", 60 gives
                // "1m" and 150 gives "2m".
                val delay = this.captured as SleepTimerOption
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val seconds = delay.seconds
                    if (seconds < 60) {
                        // The two branches open replace groups with different keys. Moving from
                        // the seconds form to the minutes form therefore replaces the old text
                        // instead of updating it in place.
                        composer.startReplaceGroup(1574812199)
                        MaterialText.Text(
                            "${seconds}s",
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            131070,
                        )
                        // Each replace group wraps plain content rather than a node, so it is
                        // closed with end(false).
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1574916824)
                        MaterialText.Text(
                            "${seconds / 60}m",
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            131070,
                        )
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                // Case 7 passes the first argument, which must be a Throwable, to the failure
                // callback. The second and third arguments are ignored.
                val failureCallback = this.captured as FailureCallback
                failureCallback.invoke(first as Throwable)
                return Unit
            }

            // Kinds 8 and 9 (a chip's leading icon and slot) are now app.browser.ui2.SlotContents.
            8, 9 -> return app.browser.ui2.SlotContents(caseIndex, captured).invoke(first, second, third)

            10 -> {
                // Case 10 shows a heart icon: the filled form when the video is marked favourite,
                // the outlined form otherwise. The favorites string is passed as its description.
                val video = this.captured as Video
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val icon = if (video.isFavorite) {
                        FilledFavorite.icon()
                    } else {
                        OutlinedFavorite.icon()
                    }
                    val description = u3_2.S(
                        R.string.favorites,
                        composer,
                    )
                    val focusedModifier =
                        androidx.compose.foundation.layout.d_2.h(
                            modifierRoot,
                            30f,
                        )
                    // The description is passed as a content description, so accessibility
                    // services read the favorites label whichever form is shown.
                    MaterialIcon.Icon(
                        icon,
                        description,
                        focusedModifier,
                        0L,
                        composer,
                        384,
                        8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                // Case 11 shows a padded "empty" message in the muted colour and the bodySmall
                // style, and only when the observer list has no entries. Otherwise it emits an
                // empty group.
                val layouts = this.captured as ObserverList
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Reads only the size. The entries themselves are never drawn here, so a
                    // non-empty list produces no visible output from this slot.
                    if (layouts.size == 0) {
                        composer.startReplaceGroup(331893972)
                        val emptyText = u3_2.S(R.string.empty, composer)
                        val padding = androidx.compose.foundation.layout.a_2.l(modifierRoot, 16f)
                        val textMuted =
                            (composer.consume(LocalTypography.key) as TextStyleHolder).bodySmall
                        val contentColor =
                            (composer.consume(LocalAppColors.key) as AppColors).mutedText()
                        MaterialText.Text(
                            emptyText,
                            padding,
                            contentColor,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            textMuted,
                            composer,
                            48,
                            0,
                            65528,
                        )
                        composer.end(false)
                    } else {
                        // The non-empty branch still opens and closes its own replace group under
                        // a different key. Switching between the empty and non-empty states then
                        // swaps whole groups instead of reusing the message's slots.
                        composer.startReplaceGroup(332193401)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                // Case 12 places the given text at the top end of the captured box, in dark gray.
                // Its modifier chain also gets white at 80 percent alpha and the rectangle shape.
                val boxScope = this.captured as BoxContentScope
                val text = first as String
                val composer = second as Composer
                var flags = third as Int
                // When bits 1 and 2 carry no change state for the text, the text is compared with
                // changed: 4 marks it changed, 2 marks it the same. For example, flags 0 with new
                // text become 4.
                if ((flags and 6) == 0) {
                    flags =
                        flags or if (composer.changed(text)) {
                            4
                        } else {
                            2
                        }
                }
                // The skip test uses mask 0x13 because the text's bits count too. Flags 4 give 4
                // under the mask, which is not 18, so the body runs. Flags 18 (same text plus bit
                // 16) match, so shouldExecute gets false.
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // Text receives the text's change bits (mask 0xe) together with 0x180, so the
                    // change state computed above is passed on rather than recomputed.
                    MaterialText.Text(
                        text,
                        androidx.compose.foundation.a_2.b(
                            boxScope.align(
                                modifierRoot,
                                AlignmentDefaults.TopEnd,
                            ),
                            ColorValue.copyAlpha(
                                0.8f,
                                ColorValue.White,
                            ),
                            GraphicsDefaults.rectangleShape,
                        ),
                        ColorValue.DarkGray,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        (flags and 0xe) or 0x180,
                        0,
                        131064,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                // Case 13 is a column: the report-issue title in the titleMedium style, with the
                // URI's host beneath it. A URI without a host shows an empty line instead of
                // failing.
                val uri = this.captured as Uri
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute(
                        flags and 1,
                        (flags and 0x11) != 16,
                    )
                ) {
                    val padding =
                        androidx.compose.foundation.layout.a_2.p(
                            modifierRoot,
                            8f,
                            0.0f,
                            0.0f,
                            16f,
                            6,
                        )
                    // Stacks the column's children from the top and aligns them to the start edge.
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.Top,
                        AlignmentDefaults.Start,
                        composer,
                        0,
                    )
                    val hash = composer.compoundKeyHash
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val locals = composer.currentLocals()
                    val materialized = ComposedModifiers.materialize(composer, padding)
                    val factory = NodeUpdaters.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, measurePolicy, NodeUpdaters.SetMeasurePolicy)
                    Updaters.set(composer, locals, NodeUpdaters.SetLocals)
                    val setKeyHash = NodeUpdaters.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.set(composer, materialized, NodeUpdaters.SetModifier)
                    val title = u3_2.S(
                        R.string.report_issue_on_site,
                        composer,
                    )
                    val titleStyle =
                        (composer.consume(LocalTypography.key) as TextStyleHolder).titleMedium
                    MaterialText.Text(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle,
                        composer,
                        0,
                        0,
                        65534,
                    )
                    // Uses the host alone. Scheme, path and query of the URI are not shown.
                    MaterialText.Text(
                        uri.host ?: "",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                    // Closes the column node after both texts have been emitted as its children.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                // Case 14 is the call-to-action row of a custom ad. It shows the click action's
                // button text, an 8 spacer and the trailing icon from ActionButtons, in that
                // order.
                val ad = this.captured as CustomAd
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val spacing = 8f
                    val padding =
                        androidx.compose.foundation.layout.a_2.m(
                            modifierRoot,
                            spacing,
                            6,
                        )
                    // Uses Center rather than Start, so the text, spacer and icon group together
                    // in the middle of the row instead of hugging its start.
                    val measurePolicy = RowPolicies.rowMeasurePolicy(
                        Arrangements.Center,
                        AlignmentDefaults.CenterVertically,
                        composer,
                        54,
                    )
                    val hash = composer.compoundKeyHash
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val locals = composer.currentLocals()
                    val materialized = ComposedModifiers.materialize(composer, padding)
                    val factory = NodeUpdaters.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, measurePolicy, NodeUpdaters.SetMeasurePolicy)
                    Updaters.set(composer, locals, NodeUpdaters.SetLocals)
                    val setKeyHash = NodeUpdaters.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.set(composer, materialized, NodeUpdaters.SetModifier)
                    // The button text is passed with the alignment value TextAlignment(3). All
                    // other Text arguments keep their defaults.
                    MaterialText.Text(
                        ad.clickAction.buttonText,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        130558,
                    )
                    // The spacer between text and icon uses the same 8 as the padding.
                    Spacers.spacer(
                        composer,
                        androidx.compose.foundation.layout.d_2.l(
                            modifierRoot,
                            spacing,
                        ),
                    )
                    MaterialIcon.Icon(
                        ActionButtons.trailingIcon(),
                        null,
                        null,
                        0L,
                        composer,
                        48,
                        12,
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                // Case 15 measures its child at a preferred size kept in the holder, clamped into
                // the incoming constraints, and takes the child's measured size as its own.
                val sizeHolder = this.captured as LayoutSizeHolder
                val scope = first as MeasureContext
                val measurable = second as MeasurableItem
                val constraints = third as ConstraintsBox
                // The size is packed into one Long, with the width in the high 32 bits and the
                // height in the low 32.
                val size = sizeHolder.size
                val value = constraints.value
                val minWidth = ConstraintsBox.minWidth(value)
                // Each dimension is clamped between that dimension's minimum and maximum. A stored
                // size of 200 by 50, with widths allowed from 0 to 150 and heights from 60 to 300,
                // is measured at 150 by 60. A stored size of 0 by 0 yields the minimums.
                val placeable = measurable.measure(
                    ConstraintsBox.copyWithDefaults(
                        value,
                        IntRanges.clamp(
                            (size shr 32).toInt(),
                            minWidth,
                            ConstraintsBox.maxWidth(value),
                        ),
                        0,
                        IntRanges.clamp(
                            (size and 0xffffffffL).toInt(),
                            ConstraintsBox.minHeight(value),
                            ConstraintsBox.maxHeight(value),
                        ),
                        0,
                        10,
                    ),
                )
                // Reports no alignment lines. Placing the child is delegated to a
                // MeasurePolicyLambda built with the placeable and 8.
                return scope.layout(
                    placeable.width,
                    placeable.height,
                    emptyMap(),
                    MeasurePolicyLambda(
                        placeable,
                        8,
                    ),
                )
            }

            16 -> {
                // Case 16 shows the file's absolute path in the bodySmall style and dark gray. The
                // path is read from the File object, not looked up on disk.
                val file = this.captured as File
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    MaterialText.Text(
                        file.absolutePath,
                        androidx.compose.foundation.layout.a_2.p(
                            modifierRoot,
                            0.0f,
                            0.0f,
                            0.0f,
                            8f,
                            7,
                        ),
                        ColorValue.DarkGray,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (composer.consume(LocalTypography.key) as TextStyleHolder).bodySmall,
                        composer,
                        432,
                        0,
                        65528,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                // Case 17 clears the job's owner through ownerUpdater before calling unlock. The
                // owner slot is therefore already empty when unlock runs.
                val job = this.captured as ChildJob
                ChildJob.ownerUpdater.set(job, null)
                job.unlock(null)
                return Unit
            }

            18 -> {
                // Case 18 releases the captured handle. None of the three arguments is read.
                val childHandle = this.captured as ChildHandle
                childHandle.release()
                return Unit
            }

            19 -> {
                // Case 19 adds one navigation argument to the route being built. The arguments are
                // the argument's index in the serializer's descriptor, its name and its type.
                val destination = this.captured as RouteBuilder
                val index = first as Int
                val argName = second as String
                val navType = third as ArgumentType
                // An argument goes into the path only when its type is not a collection type and
                // the descriptor marks it as not optional. Collection types and optional arguments
                // become query parameters. For example, an optional argument named id calls
                // addQuery with "id" and the placeholder "{id}".
                val paramType =
                    if (navType !is CollectionArgumentType &&
                        !(destination.serializer as ArgSerializer)
                            .getDescriptor()
                            .isElementOptional(index)
                    ) {
                        PathOrQuery.PATH
                    } else {
                        PathOrQuery.QUERY
                    }
                // Ordinal 0 appends a path segment and ordinal 1 adds a query parameter. Any other
                // ordinal throws NoWhenBranchMatchedException.
                when (paramType.ordinal) {
                    0 -> {
                        val segment = StringJoins.wrap('}', "{", argName)
                        // The path is cast to String, so building must start from a non-null path.
                        // Each call appends a slash and a segment, so the order of calls decides
                        // the order of the segments.
                        destination.path = (destination.path as String) + "/" + segment
                    }

                    1 -> destination.addQuery(
                        argName,
                        "{$argName}",
                    )

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            20 -> {
                // Case 20 delegates all drawing to RestartIconCache.content with the captured tab
                // manager.
                val tab = this.captured as TabManager
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    RestartIconCache.content(tab, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                // Case 21 shows an icon-and-text button with padding, the storage icon and the
                // request-read-permission label.
                val controller = this.captured as Controller
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute(
                        flags and 1,
                        (flags and 0x11) != 16,
                    )
                ) {
                    val padding =
                        androidx.compose.foundation.layout.a_2.l(
                            modifierRoot,
                            20f,
                        )
                    val label = u3_2.S(
                        R.string.request_read_permission,
                        composer,
                    )
                    val icon = StorageIcon.icon()
                    // The click lambda is remembered. It is rebuilt only when the controller
                    // changed since the last composition or nothing is stored yet, so
                    // recompositions with the same controller keep the same lambda instance.
                    val controllerChanged = composer.changed(controller)
                    var onClick = composer.rememberedValue()
                    if (controllerChanged || onClick === emptySentinel) {
                        onClick = BoundCallAction(
                            controller,
                            0,
                        )
                        // Stores the new lambda in the slot read just above, so the next
                        // composition compares against it.
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ActionButtons.IconTextButton(
                        padding,
                        onClick as () -> Unit,
                        null,
                        label,
                        false,
                        icon,
                        0L,
                        0L,
                        composer,
                        6,
                        196,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                // Case 22 shows a reload button with the refresh icon, followed by the downloads
                // footer.
                val loader = this.captured as DownloadsLoader
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val padding =
                        androidx.compose.foundation.layout.a_2.p(
                            modifierRoot,
                            20f,
                            0.0f,
                            0.0f,
                            0.0f,
                            14,
                        )
                    val label = u3_2.S(
                        R.string.reload,
                        composer,
                    )
                    val icon = RefreshIcon.icon()
                    // Unlike case 21, this uses changedInstance, so the lambda is rebuilt only
                    // when a different loader instance arrives.
                    val loaderChanged = composer.changedInstance(loader)
                    var onClick = composer.rememberedValue()
                    if (loaderChanged || onClick === emptySentinel) {
                        // The remembered click is a TaskDispatcher built with 8 and the loader. It
                        // is kept across recompositions until the loader instance changes.
                        onClick = TaskDispatcher(
                            8,
                            loader,
                        )
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ActionButtons.IconTextButton(
                        padding,
                        onClick as () -> Unit,
                        null,
                        label,
                        false,
                        icon,
                        0L,
                        0L,
                        composer,
                        6,
                        212,
                    )
                    // The footer is emitted after the button inside the same parent, so it follows
                    // the button in layout order.
                    DownloadsScreenKt.footer(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                // Case 23 is a game tile: a box that fills its parent, holding the title in dark
                // gray with the bodyLarge style and the game's image loaded asynchronously.
                val game = this.captured as TvGame
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val fillSize: FillElement = androidx.compose.foundation.layout.d_2.c
                    val measurePolicy =
                        BoxPolicies.boxMeasurePolicy(
                            AlignmentDefaults.TopStart,
                            false,
                        )
                    val hash = composer.compoundKeyHash
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val locals = composer.currentLocals()
                    val materialized = ComposedModifiers.materialize(composer, fillSize)
                    val factory = NodeUpdaters.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, measurePolicy, NodeUpdaters.SetMeasurePolicy)
                    Updaters.set(composer, locals, NodeUpdaters.SetLocals)
                    val setKeyHash = NodeUpdaters.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.set(composer, materialized, NodeUpdaters.SetModifier)
                    val title = game.title
                    val bottomCenter = AlignmentDefaults.BottomCenter
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // The title's modifier is built with BottomCenter, which places it relative to
                    // the box rather than at the default top start.
                    val modifier = boxScope.a(
                        modifierRoot,
                        bottomCenter,
                    )
                    val titleStyle = (composer.consume(LocalTypography.key) as TextStyleHolder).bodyLarge
                    MaterialText.Text(
                        title,
                        modifier,
                        ColorValue.DarkGray,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle,
                        composer,
                        384,
                        0,
                        65528,
                    )
                    val imageModifier = boxScope.b()
                    // The image comes after the title, so in the box it is drawn above the text.
                    // It uses the crop content scale, which fills the area and cuts off any
                    // overflow.
                    ImageLoader.AsyncImage(
                        game.imageUrl,
                        null,
                        imageModifier,
                        null,
                        ContentScales.crop,
                        composer,
                        1572912,
                        1976,
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                // Case 24 renders a native ad with the captured modifier. Only the ad's change
                // bits (mask 0xe) are passed on from the incoming flags.
                val modifier = this.captured as UiModifier
                val ad = first as NativeAd
                val composer = second as Composer
                val flags = third as Int
                NativeAdComposables.NativeAdView(ad, modifier, null, composer, flags and 0xe)
                return Unit
            }

            // Case 25 hands the captured video info and all three arguments to a
            // VideoInfoThumbnail lambda and returns its result.
            25 -> return app.download4.VideoInfoThumbnail(this.captured as VideoInfo).invoke(first, second, third)
            // Case 26 returns a Boolean, true only when a new selection was sent to the field.
            26 -> return applySelection(first, second, third)
            // Case 27 reads the listening state on every pass that is not skipped, so the tint
            // follows it.
            27 -> return renderMicrophoneButton(first, second, third)
            28 -> {
                // Case 28 runs when a bitmap's use ends. If the first argument is false, the
                // bitmap goes back to BitmapPool; if true, it is left alone.
                val bitmap = this.captured as Bitmap
                val retained = first as Boolean
                if (!retained) {
                    BitmapPool.recycle(bitmap)
                }
                return Unit
            }

            else -> {
                // The last branch treats the first argument as a page number and the other two as
                // Long timings. They are forwarded to onPageRendered only when d0 is non-null and
                // are dropped otherwise.
                val pdfView = this.captured as PdfRendererView
                val page = first as Int
                val renderTime = second as Long
                val totalTime = third as Long
                pdfView.d0?.onPageRendered(page, renderTime, totalTime)
                return Unit
            }
        }
    }

    /**
     * Applies start and end offsets as the new selection of the captured state's text field.
     * Returns true only when a new value was sent through onValueChange; any rejected or unchanged
     * selection returns false.
     */
    private fun applySelection(
        startArg: Any?,
        endArg: Any?,
        fromUserArg: Any?,
    ): Any {
        val slider = this.captured as SliderState
        var rawStart = startArg as Int
        var rawEnd = endArg as Int
        val fromUser = fromUserArg as Boolean
        // When the flag is false, both offsets are first translated through offsetMapping;
        // otherwise they are used as given. The mapping happens before the enabled check, so map
        // still runs when the field is disabled.
        if (!fromUser) {
            rawStart = slider.offsetMapping.map(rawStart)
        }
        if (!fromUser) {
            rawEnd = slider.offsetMapping.map(rawEnd)
        }
        if (!slider.enabled) {
            return false
        }
        // The current selection is packed into one Long, with the start in the high 32 bits and
        // the end in the low 32.
        val currentSelection = slider.value.selection
        val currentStart =
            (currentSelection shr 32).toInt()
        val currentEnd =
            (currentSelection and 4294967295L).toInt()
        // An unchanged selection returns false before the range check, so the toolbar and handles
        // keep their current state.
        if (rawStart == currentStart && rawEnd == currentEnd) {
            return false
        }
        val length = slider.value.annotated.text.length
        // An offset below 0 or past the text length hides the toolbar and handles and rejects the
        // change. With text of length 5, offsets 2 and 5 pass, but 2 and 6 or -1 and 3 do not.
        // Either order of start and end is allowed.
        if (kotlin.math.min(rawStart, rawEnd) < 0 || kotlin.math.max(rawStart, rawEnd) > length) {
            slider.selectionState.setToolbarVisible(false)
            slider.selectionState.setHandleState(HandleVisibility.None)
            return false
        }
        // A mapped, non-collapsed range switches the selection state into selecting mode. Unmapped
        // offsets, or a collapsed range such as 3 and 3, hide the toolbar and handles instead.
        if (!fromUser && rawStart != rawEnd) {
            slider.selectionState.setSelecting(true)
        } else {
            slider.selectionState.setToolbarVisible(false)
            slider.selectionState.setHandleState(HandleVisibility.None)
        }
        // Only the selection changes. The annotated text is passed along unchanged with the new
        // range built from the offsets, in the order given.
        val newValue =
            FieldValue(
                slider.value.annotated,
                TextRanges.of(rawStart, rawEnd),
                null,
            )
        // The state is not written here directly. The new value goes through onValueChange, so the
        // field's handler decides what is stored.
        slider.state.onValueChange.invoke(newValue)
        return true
    }

    private fun renderMicrophoneButton(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        // Draws the microphone icon, tinted white while the speech controller is listening and
        // with the ambient content colour otherwise.
        val speech = this.captured as SpeechController
        val composer = composerArg as Composer
        val flags = flagsArg as Int
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            val microphoneIcon =
                RestartIconCache.microphoneIcon()
            val tint: Long
            // listening.value is cast to Boolean, so a null value here throws instead of falling
            // into either branch.
            if (speech.listening.value as Boolean) {
                // The listening branch reads nothing inside its group, so the group is closed
                // right away. The other branch reads LocalContentColor inside its group, so that
                // read is recorded under that group's key.
                composer.startReplaceGroup(-85888472)
                composer.end(false)
                tint = ColorValue.White
            } else {
                composer.startReplaceGroup(-85886452)
                tint = (composer.consume(LocalContentColor.key) as ColorValue).value
                composer.end(false)
            }
            // The content description is always "Microphone", whatever the listening state; only
            // the tint tells the two states apart.
            MaterialIcon.Icon(
                microphoneIcon,
                "Microphone",
                null,
                tint,
                composer,
                48,
                4,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
