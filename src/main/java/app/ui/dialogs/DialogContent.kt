/*
 * Draws one of three Compose screens, picked by a variant number that is fixed at construction: a
 * form for renaming a bookmarks folder, a status row for a download, or the browser surface with
 * an optional cursor overlay. Each constructor stores its arguments in the same seven untyped
 * fields, and invoke casts them back for the chosen variant. The composer comes in as p2 and the
 * changed bits as p3; p1 is never read. Layout nodes are built by hand: measure policy, folded key
 * hash, locals and materialized modifier, then create or reuse the node and set each value. Every
 * startGroup, beginReusableNode and end must pair up the same way on every pass.
 */
package app.ui.dialogs

import android.content.Context
import androidx.compose.animation.b_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import app.sync.BookmarksRep
import app.browser.BrowserState
import app.browser.ComposeLambda
import browser.GroupEnds
import browser.TabCallback
import buttons.Buttons
import app.ui.menu.ResetAction
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.x4_2
import app.loading.progress.CursorController
import cursor.CursorModes
import cursormodes.CursorMode
import downloadicons.DownloadIcons
import app.download4.DownloadUi
import app.download4.VideoDownload
import app.download3.DownloadState
import erroricons.ErrorIcon
import failicons.FailIcons
import feed.FeedScreens
import app.db.entity.BookmarksFolder
import graphics.ColorValues
import graphics.SolidColorBrush
import app.ui2.StateSetterHandler
import headericons.HeaderIcons
import app.support.RestartIconCache
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnPolicies
import layout.Insets
import layout.RowPolicies
import material.ColorPalette
import material.ColorPaletteLocal
import app.ui.IconComposable
import app.ui.MaterialText
import app.ui.TextStyleHolder
import material.TypographyLocal
import node.NodeSetters
import nodeutil.KeyHashes
import pauseicons.PauseIcons
import runtime.ComposeContext
import runtime.ComposerDefaults
import runtime.FloatValueState
import runtime.MutableStateValue
import runtime.ObservedState
import runtime.StateValue
import runtime.Updaters
import saveicons.SaveIcons
import screens.BrowserScreens
import app.coroutines.SelectionAction
import app.adblock.SortMode
import stateicons.StateIcons
import app.webview2.WebTab
import tasks.WorkScope
import textstyle.TextStyles
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import vector.CurveNode
import vector.FillTypes
import vector.LineNode
import vector.MoveNode
import vector.PathFillModes
import vector.PathSketch
import vector.RelativeCurveNode
import vector.RelativeVerticalNode
import vector.VectorIcon
import vector.VectorIconBuilder
import vectorpaths.PathHelpers
import app.main.ZeusAppViewModel
import widgets.CursorWidgets
import widgets.TextFields

/**
 * Composable content shared by three screens; [variant] selects which one is drawn:
 * 0 = edit bookmarks folder dialog, 1 = download row, 2 = browser surface.
 */
class DialogContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke. The constructors set only 0, 1 or 2, and any value other than
     * 0 or 1 falls into the browser branch.
     */
    val variant: Int
    /**
     * The observed state for each variant: the folder name String for 0, the current VideoDownload
     * or null for 1, and a Boolean visibility flag for 2. invoke reads it through getValue and
     * casts the result, so the stored value must have that type.
     */
    val state: MutableStateValue
    /**
     * For variant 0 a true value disables the save button and is passed to SaveFolderAction. For
     * variant 1 it shows the download preview. For variant 2 it is passed to SelectionAction and,
     * when it changes, that action is rebuilt.
     */
    val flag: Boolean
    /**
     * holder, provider, payload and handler are untyped, and invoke casts them back by variant.
     * Each constructor must put the same kind of object in the slot that its branch reads, or the
     * cast throws ClassCastException.
     */
    val holder: Any?
    val provider: Any?
    val payload: Any?
    val handler: Any?

    constructor(
        bookmarksRep: BookmarksRep,
        scope: WorkScope,
        folderName: MutableStateValue,
        onDismiss: Function0<*>,
        folder: BookmarksFolder,
        flag: Boolean
    ) {
        // Slot layout for variant 0: holder is the scope, provider is the repository, payload is
        // the folder and handler is the dismiss callback.
        variant = 0
        state = folderName
        this.flag = flag
        holder = scope
        provider = bookmarksRep
        payload = folder
        handler = onDismiss
    }

    /**
     * Variant 1 takes a nullable progress state and a nullable cancel callback. When the progress
     * state is null the status row stays empty. A non-null cancel callback turns the completed
     * state into a delete entry.
     */
    constructor(
        downloadState: MutableStateValue,
        flag: Boolean,
        progressState: MutableStateValue?,
        onCancel: Function0<*>?,
        context: Context,
        label: String
    ) {
        variant = 1
        state = downloadState
        this.flag = flag
        holder = progressState
        handler = onCancel
        provider = context
        payload = label
    }

    /**
     * Variant 2 puts the view model in holder, the browser state in provider, the tab in payload
     * and the cursor controller in handler. The visibility state decides whether the cursor
     * overlay is composed.
     */
    constructor(
        viewModel: ZeusAppViewModel,
        browserState: BrowserState,
        visibleState: MutableStateValue,
        tab: WebTab,
        cursorController: CursorController,
        flag: Boolean
    ) {
        variant = 2
        holder = viewModel
        provider = browserState
        state = visibleState
        payload = tab
        handler = cursorController
        this.flag = flag
    }

    /**
     * Called by the composer with the composer as p2 and its changed bits as p3. It always returns
     * Unit and draws its content as side effects on the composer.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A sentinel that rememberedValue returns for a slot that has never been written.
        // Comparing against it finds the first pass, so each callback below is allocated only then
        // or when its keys change.
        val empty = ComposerDefaults.empty
        val flag = this.flag
        val current: StateValue = state
        when (variant) {
            0 -> {
                val scope = holder as WorkScope
                val bookmarksRep = provider as BookmarksRep
                val folder = payload as BookmarksFolder
                val onDismiss = handler as Function0<*>
                val composer = p2 as ComposeContext
                val changed = p3 as Int
                // The changed bits and the composer decide whether this pass must run. When it can
                // skip, the else branch calls skipGroup so the previously emitted content stays in
                // place and the group structure stays aligned.
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.columnDefault, Alignments.startHorizontal, composer, 0)
                    val columnKey = composer.keyHash
                    // Folds the 64-bit key hash into an Int by xoring its high half into its low
                    // half and keeping the low 32 bits. For example, 0x0000000100000002 becomes 1
                    // xor 2 = 3.
                    val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                    val columnLocals = composer.localsMap()
                    val modifier = EmptyModifier.instance
                    val columnModifier = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.factory
                    // On the first composition the node is created from the factory. On later
                    // passes the existing node is reused, and the setters below only update what
                    // has changed.
                    composer.beginReusableNode()
                    if (composer.isInserting) {
                        composer.createNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    val setPolicy = NodeSetters.setPolicy
                    Updaters.set(composer, columnPolicy, setPolicy)
                    val setLocals = NodeSetters.setLocals
                    Updaters.set(composer, columnLocals, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, so an unchanged node is not touched again.
                    if (composer.isInserting || composer.rememberedValue() != columnHash) {
                        KeyHashes.apply(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    Updaters.set(composer, columnModifier, setModifier)
                    val centerVertical = Alignments.centerVertical
                    // A header row inside the outer column, centered vertically, that holds the
                    // dialog icon and the title.
                    val rowPolicy = RowPolicies.measurePolicy(Arrangements.rowDefault, centerVertical, composer, 54)
                    val rowKey = composer.keyHash
                    val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
                    val rowLocals = composer.localsMap()
                    val rowModifier = ModifierMaterializer.materialize(composer, modifier)
                    composer.beginReusableNode()
                    if (composer.isInserting) {
                        composer.createNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    Updaters.set(composer, rowPolicy, setPolicy)
                    Updaters.set(composer, rowLocals, setLocals)
                    if (composer.isInserting || composer.rememberedValue() != rowHash) {
                        KeyHashes.apply(rowHash, composer, rowHash, setKeyHash)
                    }
                    Updaters.set(composer, rowModifier, setModifier)
                    // The header icon is drawn with white passed as its color.
                    val headerIcon = HeaderIcons.dialogIcon()
                    val iconSize = d_2.h(modifier, 32f)
                    val white = ColorValues.white
                    IconComposable.icon(headerIcon, null, iconSize, white, composer, 3504, 0)
                    val titlePadding = a_2.p(modifier, 10f, 0.0f, 0.0f, 0.0f, 14)
                    // The title uses the ambient typography's titleStyle copied with white as the
                    // color, so it matches the icon.
                    MaterialText.text(
                        u3_2.S(R.string.edit_bookmarks_folder, composer), titlePadding, 0L, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null,
                        TextStyles.copy(
                            (composer.consume(TypographyLocal.local) as TextStyleHolder).titleStyle, white, 0L, null, null,
                            null, 0L, 0L, null, null, 16777214
                        ),
                        composer, 48, 0, 65532
                    )
                    // Closes the header row node, so the field and button that follow become
                    // children of the column.
                    composer.end(true)
                    val fieldPadding = a_2.p(modifier, 0.0f, 20f, 0.0f, 0.0f, 13)
                    val nameState = state
                    // The state must hold a String here. The text field always shows this current
                    // value.
                    val value = nameState.getValue() as String
                    // Remembered setter that writes the typed name back into the state.
                    var setter = composer.rememberedValue()
                    // The setter is created only on the first pass and reused afterwards. Each
                    // edit in the field writes into nameState, which triggers recomposition with
                    // the new text.
                    if (setter === empty) {
                        setter = StateSetterHandler(nameState, 16)
                        composer.updateRemembered(setter)
                    }
                    // The field sits below the header and shows the folder_name string as its
                    // label. The remembered setter receives every edit.
                    TextFields.outlined(
                        fieldPadding, value, setter as Function1<*, *>, 0, null, false, null, null, null, null, null, null,
                        false, u3_2.S(R.string.folder_name, composer), null, false, composer, 390, 0, 57336
                    )
                    val label = u3_2.S(R.string.save, composer)
                    val saveIcon = SaveIcons.saveIcon()
                    val buttonPadding = a_2.p(modifier, 0.0f, 30f, 0.0f, 0.0f, 13)
                    val accent = (composer.consume(ColorPaletteLocal.local) as ColorPalette).accent()
                    val isFlagged = this.flag
                    // The button is disabled whenever flag is true.
                    val enabled = !isFlagged
                    // Plain or, not ||, so every changed check runs on each pass regardless of the
                    // results before it.
                    val invalid = composer.changedFlag(isFlagged) or composer.changedInstance(scope) or
                        composer.changedInstance(bookmarksRep) or composer.changedInstance(folder) or
                        composer.changedValue(onDismiss)
                    var onSave = composer.rememberedValue()
                    // Builds a new SaveFolderAction when the flag, scope, repository, folder or
                    // dismiss callback has changed, or on the first pass. Otherwise the remembered
                    // action is kept, so the button sees the same callback instance.
                    if (invalid || onSave === empty) {
                        val action = SaveFolderAction(bookmarksRep, scope, nameState, onDismiss, folder, isFlagged)
                        composer.updateRemembered(action)
                        onSave = action
                    }
                    // The save button uses the palette's accent color and the save icon. Its
                    // enabled state comes from the inverted flag above.
                    Buttons.primaryButton(
                        label, onSave as Function0<*>, buttonPadding, true, enabled, saveIcon, null, accent, null, composer,
                        3456, 832
                    )
                    // Closes the outer column node that was opened for this dialog.
                    composer.end(true)
                } else {
                    // Nothing needed to run, so the composer keeps what was emitted last time.
                    composer.skipGroup()
                }
                return Unit
            }
            1 -> {
                // The progress source is nullable. Without it no status icon or text is shown for
                // a download.
                val progressState = holder as StateValue?
                val onCancel = handler as Function0<*>?
                val context = provider as Context
                // Shown only in the fallback row, when no download is present.
                val label = payload as String
                val composer = p2 as ComposeContext
                val changed = p3 as Int
                val centerVertical = Alignments.centerVertical
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // A null download takes the fallback branch, which shows a single row with a
                    // download icon and the label.
                    val download = current.getValue() as VideoDownload?
                    val modifier = EmptyModifier.instance
                    if (download != null) {
                        // The two branches use different group keys, so switching between a
                        // present and an absent download replaces the content instead of
                        // mismatching slots.
                        composer.startGroup(308633037)
                        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.columnDefault, Alignments.startHorizontal, composer, 0)
                        val columnKey = composer.keyHash
                        val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                        val columnLocals = composer.localsMap()
                        val columnModifier = ModifierMaterializer.materialize(composer, modifier)
                        val factory = NodeSetters.factory
                        composer.beginReusableNode()
                        if (composer.isInserting) {
                            composer.createNode(factory)
                        } else {
                            composer.reuseNode()
                        }
                        val setPolicy = NodeSetters.setPolicy
                        Updaters.set(composer, columnPolicy, setPolicy)
                        val setLocals = NodeSetters.setLocals
                        Updaters.set(composer, columnLocals, setLocals)
                        val setKeyHash = NodeSetters.setKeyHash
                        if (composer.isInserting || composer.rememberedValue() != columnHash) {
                            KeyHashes.apply(columnHash, composer, columnHash, setKeyHash)
                        }
                        val setModifier = NodeSetters.setModifier
                        Updaters.set(composer, columnModifier, setModifier)
                        // When flag is true the download preview is shown above the status row.
                        // When it is false an empty group with its own key is emitted, so the
                        // group structure differs only by key.
                        if (flag) {
                            composer.startGroup(797594508)
                            DownloadUi.preview(download, null, false, composer, 0, 6)
                            composer.end(false)
                        } else {
                            composer.startGroup(797738658)
                            composer.end(false)
                        }
                        val small = 8f
                        val medium = 12f
                        // The same Insets built from 12 and 8 are used for the fallback row
                        // further down.
                        val rowPadding = a_2.k(modifier, Insets(medium, small, medium, small))
                        val rowPolicy = RowPolicies.measurePolicy(Arrangements.rowAlternate, centerVertical, composer, 54)
                        val rowKey = composer.keyHash
                        val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
                        val rowLocals = composer.localsMap()
                        val rowModifier = ModifierMaterializer.materialize(composer, rowPadding)
                        composer.beginReusableNode()
                        if (composer.isInserting) {
                            composer.createNode(factory)
                        } else {
                            composer.reuseNode()
                        }
                        Updaters.set(composer, rowPolicy, setPolicy)
                        Updaters.set(composer, rowLocals, setLocals)
                        if (composer.isInserting || composer.rememberedValue() != rowHash) {
                            KeyHashes.apply(rowHash, composer, rowHash, setKeyHash)
                        }
                        Updaters.set(composer, rowModifier, setModifier)
                        // progress is null either when there is no progress source or when the
                        // source currently holds null.
                        val progress: DownloadState?
                        if (progressState != null) {
                            progress = progressState.getValue() as DownloadState?
                        } else {
                            progress = null
                        }
                        // With no progress the row stays empty, but it still opens and closes its
                        // own group.
                        if (progress == null) {
                            composer.startGroup(344718204)
                            composer.end(false)
                        } else {
                            composer.startGroup(344718205)
                            // Picks the content by DownloadState ordinal. Ordinal 2 shows the
                            // remove icon with the platform cancel text. Ordinal 3 shows either a
                            // delete entry or a state icon with text. Any other ordinal shows an
                            // error icon only for Failed and is empty otherwise.
                            val ordinal = progress.ordinal
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    composer.startGroup(-1662741547)
                                    // Compares with the Failed constant rather than an ordinal,
                                    // and every other state here emits an empty group.
                                    if (progress == DownloadState.Failed) {
                                        composer.startGroup(-1662674370)
                                        IconComposable.icon(
                                            ErrorIcon.failed(), null,
                                            d_2.h(a_2.p(modifier, small, 0.0f, 0.0f, 0.0f, 14), 24f), 0L, composer, 432, 8
                                        )
                                        composer.end(false)
                                    } else {
                                        composer.startGroup(-1662216934)
                                        composer.end(false)
                                    }
                                    composer.end(false)
                                } else {
                                    composer.startGroup(-1663965024)
                                    // When a cancel callback exists, the completed state is shown
                                    // as a delete icon with the delete text.
                                    if (onCancel != null) {
                                        composer.startGroup(-1663926925)
                                        IconComposable.icon(
                                            x4_2.q(), null,
                                            d_2.h(a_2.p(modifier, 0.0f, 0.0f, small, 0.0f, 11), 24f), 0L, composer, 432, 8
                                        )
                                        MaterialText.text(
                                            u3_2.S(R.string.delete, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                            null, null, composer, 0, 0, 131070
                                        )
                                        composer.end(false)
                                    } else {
                                        // With no cancel callback the row shows a state icon and a
                                        // matching localized text, both chosen from the same
                                        // ordinal.
                                        composer.startGroup(-1663376024)
                                        val icon: VectorIcon
                                        // The icon is picked from the ordinal; for example ordinal
                                        // 3 gives completedIcon. Ordinal 6 builds its icon from
                                        // path data.
                                        when (progress.ordinal) {
                                            0 -> icon = DownloadIcons.downloadIcon()
                                            1 -> icon = PauseIcons.pausedIcon()
                                            2 -> icon = DownloadIcons.downloadIcon()
                                            3 -> icon = StateIcons.completedIcon()
                                            4 -> icon = FailIcons.failedIcon()
                                            5 -> icon = StateIcons.removeIcon()
                                            6 -> {
                                                // Builds the restart icon once and caches it.
                                                var cached = RestartIconCache.restartAlt
                                                // Only the first request builds the vector. Every
                                                // later one returns the icon kept in
                                                // RestartIconCache.restartAlt.
                                                if (cached == null) {
                                                    // The icon is named Filled.RestartAlt and both its
                                                    // size and its viewport are 24 by 24.
                                                    val builder = VectorIconBuilder(
                                                        "Filled.RestartAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                                                    )
                                                    val fillType = FillTypes.defaultType
                                                    val black = ColorValues.black
                                                    val firstFill = SolidColorBrush(black)
                                                    val path = PathSketch()
                                                    path.moveTo(12.0f, 5.0f)
                                                    path.verticalTo(2.0f)
                                                    path.lineTo(8.0f, 6.0f)
                                                    path.lineBy(4.0f, 4.0f)
                                                    path.verticalTo(7.0f)
                                                    path.curveBy(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f)
                                                    path.curveBy(0.0f, 2.97f, -2.17f, 5.43f, -5.0f, 5.91f)
                                                    path.verticalBy(2.02f)
                                                    path.curveBy(3.95f, -0.49f, 7.0f, -3.85f, 7.0f, -7.93f)
                                                    path.curveTo(20.0f, 8.58f, 16.42f, 5.0f, 12.0f, 5.0f)
                                                    path.close()
                                                    VectorIconBuilder.addPath(builder, path.nodes, firstFill)
                                                    val secondFill = SolidColorBrush(black)
                                                    val nodes = ArrayList<Any>(32)
                                                    nodes.add(MoveNode(6.0f, 13.0f))
                                                    nodes.add(RelativeCurveNode(0.0f, -1.65f, 0.67f, -3.15f, 1.76f, -4.24f))
                                                    nodes.add(LineNode(6.34f, 7.34f))
                                                    nodes.add(CurveNode(4.9f, 8.79f, 4.0f, 10.79f, 4.0f, 13.0f))
                                                    nodes.add(RelativeCurveNode(0.0f, 4.08f, 3.05f, 7.44f, 7.0f, 7.93f))
                                                    nodes.add(RelativeVerticalNode(-2.02f))
                                                    nodes.add(CurveNode(8.17f, 18.43f, 6.0f, 15.97f, 6.0f, 13.0f))
                                                    // Adds the second node list to the builder and
                                                    // returns the finished icon, which is then stored in
                                                    // the cache.
                                                    cached = PathHelpers.finish(nodes, PathFillModes.defaultMode, builder, nodes, secondFill)
                                                    RestartIconCache.restartAlt = cached
                                                }
                                                icon = cached
                                            }
                                            7 -> icon = DownloadIcons.downloadIcon()
                                            else -> throw NoWhenBranchMatchedException()
                                        }
                                        IconComposable.icon(
                                            icon, null,
                                            d_2.h(a_2.p(modifier, 0.0f, 0.0f, small, 0.0f, 11), 24f), 0L, composer, 432, 8
                                        )
                                        val string: String
                                        when (progress.ordinal) {
                                            // The status strings come from the Context passed at
                                            // construction, not from the composer's resource
                                            // lookup.
                                            0 -> string = context.getString(R.string.exo_download_description)
                                            1 -> string = context.getString(R.string.exo_download_paused)
                                            2 -> string = context.getString(R.string.exo_download_downloading)
                                            3 -> string = context.getString(R.string.exo_download_completed)
                                            4 -> string = context.getString(R.string.exo_download_failed)
                                            5 -> string = context.getString(R.string.exo_download_removing)
                                            6 -> string = context.getString(R.string.exo_download_description)
                                            7 -> string = context.getString(R.string.exo_download_description)
                                            else -> throw NoWhenBranchMatchedException()
                                        }
                                        MaterialText.text(
                                            string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                            composer, 0, 0, 131070
                                        )
                                        composer.end(false)
                                    }
                                    composer.end(false)
                                }
                            } else {
                                // Ordinal 2 shows the remove icon next to the platform's cancel
                                // string.
                                composer.startGroup(-1664565649)
                                IconComposable.icon(
                                    StateIcons.removeIcon(), null,
                                    d_2.h(a_2.p(modifier, 0.0f, 0.0f, small, 0.0f, 11), 24f), 0L, composer, 432, 8
                                )
                                MaterialText.text(
                                    u3_2.S(android.R.string.cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                    0, 0, null, null, composer, 0, 0, 131070
                                )
                                composer.end(false)
                            }
                            composer.end(false)
                        }
                        // Must close everything this branch opened: the row, the column and the
                        // group started for a non-null download. The fallback branch does the same
                        // with its own two end calls.
                        GroupEnds.endRowAndColumn(composer, true, true, false)
                    } else {
                        // The fallback row uses rowDefault, while the status row above uses
                        // rowAlternate. Both share the same padding values.
                        composer.startGroup(311927500)
                        val small = 8f
                        val medium = 12f
                        val rowPadding = a_2.k(modifier, Insets(medium, small, medium, small))
                        val rowPolicy = RowPolicies.measurePolicy(Arrangements.rowDefault, centerVertical, composer, 48)
                        val rowKey = composer.keyHash
                        val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
                        val rowLocals = composer.localsMap()
                        val rowModifier = ModifierMaterializer.materialize(composer, rowPadding)
                        val factory = NodeSetters.factory
                        composer.beginReusableNode()
                        if (composer.isInserting) {
                            composer.createNode(factory)
                        } else {
                            composer.reuseNode()
                        }
                        Updaters.set(composer, rowPolicy, NodeSetters.setPolicy)
                        Updaters.set(composer, rowLocals, NodeSetters.setLocals)
                        val setKeyHash = NodeSetters.setKeyHash
                        if (composer.isInserting || composer.rememberedValue() != rowHash) {
                            KeyHashes.apply(rowHash, composer, rowHash, setKeyHash)
                        }
                        Updaters.set(composer, rowModifier, NodeSetters.setModifier)
                        IconComposable.icon(
                            DownloadIcons.downloadIcon(), null,
                            d_2.h(a_2.p(modifier, 0.0f, 0.0f, small, 0.0f, 11), 24f), 0L, composer, 432, 8
                        )
                        // The constructor's label is the only text in this row.
                        MaterialText.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                        composer.end(true)
                        composer.end(false)
                    }
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            else -> {
                val viewModel = holder as ZeusAppViewModel
                val browserState = provider as BrowserState
                val tab = payload as WebTab
                val cursorController = handler as CursorController
                val composer = p2 as ComposeContext
                val changed = p3 as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // The same fill modifier is applied to the column, the feed content and the
                    // cursor overlay.
                    val fill: FillElement = d_2.c
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.columnDefault, Alignments.startHorizontal, composer, 0)
                    val columnKey = composer.keyHash
                    val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                    val columnLocals = composer.localsMap()
                    val columnModifier = ModifierMaterializer.materialize(composer, fill)
                    val factory = NodeSetters.factory
                    composer.beginReusableNode()
                    if (composer.isInserting) {
                        composer.createNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    Updaters.set(composer, columnPolicy, NodeSetters.setPolicy)
                    Updaters.set(composer, columnLocals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.isInserting || composer.rememberedValue() != columnHash) {
                        KeyHashes.apply(columnHash, composer, columnHash, setKeyHash)
                    }
                    Updaters.set(composer, columnModifier, NodeSetters.setModifier)
                    // Receives the current visibility Boolean and a remembered composable lambda
                    // that captures the view model, browser state, cursor controller and tab.
                    b_2.d(
                        current.getValue() as Boolean, null, null, null, null,
                        ComposableLambdas.remember(1020835163, ComposeLambda(viewModel, browserState, cursorController, tab), composer),
                        composer, 1572870, 30
                    )
                    // The feed content is the column's second child and receives the tab and the
                    // browser state.
                    FeedScreens.content(fill, tab, browserState, composer, 70)
                    // Closes the column before the overlays, so they are composed as siblings of
                    // the column and not inside it.
                    composer.end(true)
                    BrowserScreens.overlays(viewModel, browserState, composer, 0)
                    val prefs = viewModel.rawAppPrefs
                    if (current.getValue() as Boolean) {
                        composer.startGroup(-1113715890)
                        // TabCallback is recreated only when the tab instance changes, so the
                        // effect keeps a stable callback between passes.
                        val tabChanged = composer.changedInstance(tab)
                        var tabCallback = composer.rememberedValue()
                        if (tabChanged || tabCallback === empty) {
                            tabCallback = TabCallback(tab, 5)
                            composer.updateRemembered(tabCallback)
                        }
                        CursorWidgets.effect(tabCallback as Function2<*, *, *>, composer, 0)
                        // Maps the SortMode preference to a cursor mode: ordinal 0 gives primary
                        // and 1 gives secondary. Any further ordinal throws
                        // NoWhenBranchMatchedException.
                        val ordinal = ((prefs.sortModePref.state as ObservedState).getValue() as SortMode).ordinal
                        val mode: CursorMode = when (ordinal) {
                            0 -> CursorModes.primary
                            1 -> CursorModes.secondary
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // The grid size is read as a Float from the preference state on every
                        // pass, so a change to it recomposes the overlay.
                        val gridSize = (prefs.gridSizePref.floatState as FloatValueState).currentFloat()
                        // Plain or, so both checks run on each pass. The selection action is
                        // rebuilt when the controller instance or the flag changes.
                        val selectionChanged = composer.changedInstance(cursorController) or composer.changedFlag(flag)
                        var onSelect = composer.rememberedValue()
                        if (selectionChanged || onSelect === empty) {
                            onSelect = SelectionAction(cursorController, flag, 4)
                            composer.updateRemembered(onSelect)
                        }
                        val selectAction = onSelect as Function0<*>
                        var onReset = composer.rememberedValue()
                        // Remembered with no keys, so the same ResetAction instance is kept for
                        // the life of this group.
                        if (onReset === empty) {
                            onReset = ResetAction(25)
                            composer.updateRemembered(onReset)
                        }
                        // The overlay gets the controller, fill modifier, mode, grid size,
                        // selection action and reset action computed above.
                        CursorWidgets.overlay(
                            cursorController, fill, mode, gridSize, false, selectAction, onReset as Function1<*, *>, null,
                            composer, 1572920, 144
                        )
                        composer.end(false)
                    } else {
                        // The hidden case still emits an empty group, under a key distinct from
                        // the visible one.
                        composer.startGroup(-1112509835)
                        composer.end(false)
                    }
                } else {
                    // Nothing needed to run, so the browser content from the last pass is kept.
                    composer.skipGroup()
                }
                return Unit
            }
        }
    }
}
