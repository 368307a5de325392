/*
 * Builds one of two composable layouts, chosen by kind, by emitting layout nodes directly through
 * the NodeComposer. Each constructor stores its arguments in shared generic slots, and invoke
 * casts them back under the same kind, so a slot's meaning depends on which constructor ran. Kind
 * 0 emits a padded column holding a row with an action button and the section title, followed by a
 * block whose first argument is true only while flagState is false and a selection exists. Any
 * other kind emits a row split 0.6 to 0.4 between an issue checklist and a column with a feedback
 * text field and a send button, whose action is a remembered FeedbackSubmitAction of kind 2.
 */
package app.ui.content

import analytics.AnalyticsTracker
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.LayoutWeightElement
import buttons.Buttons
import checks.Preconditions
import colors.ColorConstants
import com.mivodex.zeus.R
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import com.google.android.gms.internal.measurement.u3_2
import controls.ActionButtons
import kotlinx.coroutines.CoroutineScope as TaskScope
import feed.FeedSection
import focus.FocusController
import font.FontWeightSpec
import handlers.SharedLambda
import inputs.TextInputs
import keyboard.KeyboardActionSet
import keyboard.KeyboardSettings
import keyhash.KeyHashApplier
import lambdas.ComposableBlocks
import layout.Arrangements
import layout.ColumnPolicy
import layout.RowPolicy
import material.ColorPalette
import material.PaletteLocal
import material.TextComposables
import material.TypeScale
import material.TypeScaleLocal
import node.NodeSetters
import prefs.RawAppPrefs
import rss.NewsRepository
import runtime.ComposerMarkers
import runtime.NodeComposer
import runtime.NodeUpdater
import runtime.ObservableState
import runtime.ReadableState
import setters.StateLambda
import siteissue.FocusAction
import snapshot.SnapshotList
import textstyle.TextStyleSpec
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import widgets.AppIcons
import widgets.IssueChecklist

/**
 * Composable content lambda. The kind selects the variant: 0 is a news feed section header,
 * 1 is the site-issue report form.
 */
class FeedbackScreenLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke: the header constructor sets 0 and the form constructor sets 1,
     * and every value other than 0 takes the form branch.
     */
    val kind: Int
    /**
     * Generic slots whose type depends on kind: for kind 1 they hold the uri, issue list, focus
     * controller, tracker and prefs in that order, and for kind 0 the selection state, section,
     * scope, repository and feed; invoke casts them back, so a mismatch throws ClassCastException.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val context: Context
    val fourth: Any?
    val fifth: Any?
    val onAction: Function0<*>
    /**
     * Holds the feedback text in kind 1, read as a String, and in kind 0 a Boolean flag that hides
     * the lower block while it is true.
     */
    val state: ObservableState

    /** Site-issue report form. */
    constructor(
        uri: Uri,
        issues: SnapshotList<*>,
        focusController: FocusController,
        context: Context,
        tracker: AnalyticsTracker,
        rawAppPrefs: RawAppPrefs,
        onAction: Function0<*>,
        feedbackState: ObservableState
    ) {
        this.kind = 1
        first = uri
        second = issues
        third = focusController
        this.context = context
        fourth = tracker
        fifth = rawAppPrefs
        this.onAction = onAction
        state = feedbackState
    }

    /** News feed section header. */
    constructor(
        flagState: ObservableState,
        selectionState: ObservableState,
        onAction: Function0<*>,
        section: FeedSection,
        scope: TaskScope,
        repository: NewsRepository,
        feed: NewsFeed,
        context: Context
    ) {
        this.kind = 0
        state = flagState
        first = selectionState
        this.onAction = onAction
        second = section
        third = scope
        fourth = repository
        fifth = feed
        this.context = context
    }

    /**
     * Emits the chosen variant and returns Unit. receiver is unused, composerArg must be a
     * NodeComposer and changedArg an Int of change bits.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val selectionState = first as ReadableState
                val section = second as FeedSection
                val scope = third as TaskScope
                val repository = fourth as NewsRepository
                val feed = fifth as NewsFeed
                val composer = composerArg as NodeComposer
                val changed = changedArg as Int
                // The second argument is false only when bits 0x11 of changed equal exactly 16:
                // changed 16 gives false, while 0, 1 or 17 give true. Bit 0 is passed separately,
                // and a declined call takes the skip branch at the end.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val padding = 16f
                    val modifierRoot = EmptyModifier.INSTANCE
                    val columnModifier = androidx.compose.foundation.layout.a_2.l(modifierRoot, padding)
                        .then(androidx.compose.foundation.layout.d_2.a)
                    val columnPolicy = ColumnPolicy.create(Arrangements.verticalTop, Alignments.horizontalStart, composer, 0)
                    // The Long key hash is folded below: 0x0000000100000002 xor its upper half 0x1
                    // gives 0x0000000100000003, and toInt keeps 3.
                    val columnKeyHashLong = composer.compoundKeyHash
                    // Folds the long key hash into an int
                    val columnKeyHash = (columnKeyHashLong xor (columnKeyHashLong ushr 32)).toInt()
                    val columnLocals = composer.currentLocalMap()
                    val materializedColumn = ModifierMaterializer.materialize(composer, columnModifier)
                    val factory = NodeSetters.FACTORY
                    // Opens the column node, creating it from the factory while inserting and
                    // reusing it otherwise. It stays open until the last endNode of this branch,
                    // so the row below nests inside it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.SET_LOCAL_MAP
                    NodeUpdater.set(composer, columnLocals, setLocalMap)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    // The key hash setter runs on insertion, or when the remembered value differs
                    // from the freshly folded hash; otherwise the node keeps its earlier hash.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        KeyHashApplier.apply(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.SET_MODIFIER
                    NodeUpdater.set(composer, materializedColumn, setModifier)
                    val rowAlignment = Alignments.verticalCenter
                    // Row children are vertically centered. The row uses the plain empty modifier
                    // rather than the padded column modifier.
                    val rowPolicy = RowPolicy.create(Arrangements.horizontalStart, rowAlignment, composer, 48)
                    val rowKeyHashLong = composer.compoundKeyHash
                    val rowKeyHash = (rowKeyHashLong xor (rowKeyHashLong ushr 32)).toInt()
                    val rowLocals = composer.currentLocalMap()
                    val materializedRow = ModifierMaterializer.materialize(composer, modifierRoot)
                    // Nested row node, closed by the first endNode(true) after the title.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        KeyHashApplier.apply(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materializedRow, setModifier)
                    val buttonContent = NewsFeedScreen.headerButtonContent
                    ActionButtons.button(
                        null, onAction, false, false, false, null, 0L, 0L, null, false, 0L, null, buttonContent,
                        composer, 0, 24576, 16381
                    )
                    val title = section.title
                    // The title style starts from the current TypeScale's titleStyle, with the
                    // colour overridden by the palette's titleColor and the weight by
                    // FontWeightSpec.EMPHASIS.
                    val baseStyle = (composer.consume(TypeScaleLocal.CURRENT) as TypeScale).titleStyle
                    val weight = FontWeightSpec.EMPHASIS
                    val titleStyle = TextStyleSpec.copyStyle(
                        baseStyle, (composer.consume(PaletteLocal.CURRENT) as ColorPalette).titleColor(), 0L, weight,
                        null, null, 0L, 0L, null, null, 16777210
                    )
                    TextComposables.text(
                        title, androidx.compose.foundation.layout.a_2.p(modifierRoot, padding, 0.0f, 0.0f, 0.0f, 14),
                        0L, 0L, null, 0L, null, 0L, 2, false, 3, 0, null, titleStyle, composer, 48, 3120, 55292
                    )
                    // Closing the row here places the following block after it inside the column.
                    composer.endNode(true)
                    val flagState = state
                    // The first argument is true only when flagState holds false and
                    // selectionState is non-null: false with a selected item gives true, and true
                    // with anything gives false. A non-Boolean flag throws on the cast.
                    androidx.compose.animation.b_2.d(
                        !(flagState.value as Boolean) && selectionState.value != null, null, null, null, null,
                        ComposableBlocks.remember(
                            -1006674326,
                            FeedActionsContent(scope, repository, feed, section, context, selectionState, flagState, 0),
                            composer
                        ),
                        composer, 1572870, 30
                    )
                    // Closes the column opened at the top of this branch.
                    composer.endNode(true)
                } else {
                    // Emits nothing and skips the rest of the group.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val uri = first as Uri
                val issues = second as SnapshotList<*>
                val focusController = third as FocusController
                val tracker = fourth as AnalyticsTracker
                val rawAppPrefs = fifth as RawAppPrefs
                val composer = composerArg as NodeComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val fillModifier = androidx.compose.foundation.layout.d_2.a
                    val rowPolicy = RowPolicy.create(Arrangements.horizontalStart, Alignments.verticalTop, composer, 0)
                    val rowKeyHashLong = composer.compoundKeyHash
                    // Folds the long key hash into an int
                    val rowKeyHash = (rowKeyHashLong xor (rowKeyHashLong ushr 32)).toInt()
                    val rowLocals = composer.currentLocalMap()
                    val materializedRow = ModifierMaterializer.materialize(composer, fillModifier)
                    val factory = NodeSetters.FACTORY
                    // Outer row node holding the checklist and the details column; it is closed by
                    // the very last endNode(true).
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.SET_LOCAL_MAP
                    NodeUpdater.set(composer, rowLocals, setLocalMap)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        KeyHashApplier.apply(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.SET_MODIFIER
                    NodeUpdater.set(composer, materializedRow, setModifier)
                    // The weights 0.6 and 0.4 split the row's width 60:40 between the checklist
                    // and the details. Each weight must be positive, otherwise Preconditions.fail
                    // is called, and it is capped at Float.MAX_VALUE before the
                    // LayoutWeightElement is built.
                    val issuesWeight = 0.6f
                    if (!(0.6f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    val issuesModifier = LayoutWeightElement(
                        if (0.6f > Float.MAX_VALUE) Float.MAX_VALUE else issuesWeight, true
                    )
                    // The toggle callback is a SharedLambda over issues and uri. It is rebuilt
                    // only when uri changed or nothing was remembered yet, so a change of issues
                    // alone keeps the existing callback.
                    val uriChanged = composer.changed(uri)
                    var onToggle = composer.rememberedValue()
                    val empty = ComposerMarkers.EMPTY
                    if (uriChanged || onToggle === empty) {
                        onToggle = SharedLambda(26, issues, uri)
                        composer.updateRememberedValue(onToggle)
                    }
                    IssueChecklist.render(
                        issuesModifier, null, null, null, null, null, false, onToggle as Function1<*, *>, composer, 0, 254
                    )
                    val detailsWeight = 0.4f
                    if (!(0.4f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    val detailsModifier = androidx.compose.foundation.layout.a_2.l(
                        LayoutWeightElement(if (0.4f > Float.MAX_VALUE) Float.MAX_VALUE else detailsWeight, true), 8f
                    )
                    val columnAlignment = Alignments.horizontalCenter
                    // The details column centres its children both ways and is closed by the first
                    // of the two final endNode calls.
                    val columnPolicy = ColumnPolicy.create(Arrangements.verticalCenter, columnAlignment, composer, 54)
                    val columnKeyHashLong = composer.compoundKeyHash
                    val columnKeyHash = (columnKeyHashLong xor (columnKeyHashLong ushr 32)).toInt()
                    val columnLocals = composer.currentLocalMap()
                    val materializedColumn = ModifierMaterializer.materialize(composer, detailsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, columnLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        KeyHashApplier.apply(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materializedColumn, setModifier)
                    val feedbackState = state
                    // The cast requires the state to hold a non-null String at this point.
                    val feedbackText = feedbackState.value as String
                    val placeholder = u3_2.S(R.string.optionally_describe_the_issue, composer)
                    val verticalPadding = 16f
                    val fieldModifier = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.d_2.c(fillModifier, 200f),
                        0.0f, verticalPadding, 0.0f, verticalPadding, 5
                    )
                    // Two keyboard callbacks are remembered separately, and each is rebuilt when
                    // focusController changed: FocusAction with 0 goes first into
                    // KeyboardActionSet and FocusAction with 1 goes fourth.
                    val doneChanged = composer.changed(focusController)
                    var onDone = composer.rememberedValue()
                    if (doneChanged || onDone === empty) {
                        onDone = FocusAction(focusController, 0)
                        composer.updateRememberedValue(onDone)
                    }
                    val doneAction = onDone as Function1<*, *>
                    val nextChanged = composer.changed(focusController)
                    var onNext = composer.rememberedValue()
                    if (nextChanged || onNext === empty) {
                        onNext = FocusAction(focusController, 1)
                        composer.updateRememberedValue(onNext)
                    }
                    val nextAction = onNext as Function1<*, *>
                    val keyboardActions = KeyboardActionSet(doneAction, null, null, nextAction, 30)
                    val keyboardOptions = KeyboardSettings(4, 113)
                    // This callback has no change key and is built only when the slot is empty, so
                    // it stays bound to the feedbackState seen when it was first remembered.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === empty) {
                        onValueChange = StateLambda(feedbackState, 17)
                        composer.updateRememberedValue(onValueChange)
                    }
                    TextInputs.textInput(
                        fieldModifier, feedbackText, onValueChange as Function1<*, *>, 10, null, false, keyboardActions,
                        placeholder, null, null, keyboardOptions, null, false, null, null, false, composer,
                        200070, 6, 64272
                    )
                    val currentContext = context
                    // The Boolean or used here does not short-circuit, so every composer.changed
                    // call runs on every pass even after one of them returns true.
                    val inputsChanged = composer.changed(currentContext) or composer.changed(tracker) or
                        composer.changed(rawAppPrefs) or composer.changed(uri)
                    val onDismiss = onAction
                    val sendChanged = inputsChanged or composer.changedInstance(onDismiss)
                    var onSend = composer.rememberedValue()
                    // Rebuilt when any of these inputs or the onAction instance changed, or on the
                    // first pass. The action keeps references to issues and feedbackState, so it
                    // reads their contents when clicked, not now.
                    if (sendChanged || onSend === empty) {
                        val submitAction = FeedbackSubmitAction(
                            currentContext, issues, tracker, rawAppPrefs, uri, onDismiss, feedbackState
                        )
                        composer.updateRememberedValue(submitAction)
                        onSend = submitAction
                    }
                    val sendAction = onSend as Function0<*>
                    val sendLabel = u3_2.S(R.string.send, composer)
                    val sendIcon = AppIcons.send()
                    val iconTint = ColorConstants.DEFAULT
                    Buttons.primaryButton(
                        EmptyModifier.INSTANCE, sendAction, null, sendLabel, false, sendIcon, iconTint, 0L, composer,
                        1572870, 148
                    )
                    // Closes the details column and then the outer row, the reverse of the order
                    // in which they were opened.
                    composer.endNode(true)
                    composer.endNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
