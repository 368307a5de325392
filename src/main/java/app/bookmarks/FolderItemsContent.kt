/*
 * Supplies the content of each row in the TV lazy lists: folder rows, video rows, site rows with
 * options, or history rows with date headers. Which row type is drawn depends on the kind set by
 * the secondary constructor that built the object. Each constructor packs its arguments into the
 * shared generic fields in its own order, and invoke casts them back by kind, so a constructor's
 * field order and its branch must change together. invoke first works out change flags and may
 * skip the row; otherwise it caches callbacks in remembered slots and emits the row inside
 * balanced replace groups.
 */
package app.bookmarks

import app.ui.c0_2
import app.ui.e0_2
import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import actions.ItemAction
import actions.ItemClickAction
import actions.VideoOpenAction
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import app.db.entity.FolderWithBookmarks
import app.db.entity.HistoryEntry
import app.db.entity.Video
import data.BookmarksRepository
import data.DefaultFolder
import dialogs.FolderDialogs
import f3.m0_2
import focus.FocusFlag
import focus.FocusGroup
import folders.FolderComposables
import folders.FolderController
import compose.layout.e1_2
import handlers.ViewModelAction
import helpers.NodeUpdates
import app.compose2.HistoryComposables
import history.HistoryListState
import i1.f1_2
import icons.SiteIcon
import kotlinx.coroutines.CoroutineScope
import app.main.ZeusAppViewModel
import player.VideoPlayer
import sites.SiteComposables
import util.FolderRules
import app.ui6.VideoComposables
import app.compose2.HistoryViewModel

/**
 * Item content for the lazy lists: folders (kind 0), videos (kind 1),
 * sites (kind 2) and history entries (kind 3).
 */
class FolderItemsContent private constructor(
    val kind: Int,
    val items: List<*>,
    val source: Any?,
    val onItemClick: (Any?) -> Any?,
    val target: Any?,
    val holder: Any?,
    val handler: Any?,
) : (TvLazyListItemScope, Int, Composer, Int) -> Unit {

    /**
     * Folder rows: state goes to source, controller to target, scope to holder and repository to
     * handler.
     */
    constructor(
        items: List<*>,
        state: f1_2,
        onItemClick: (Any?) -> Any?,
        controller: FolderController,
        scope: CoroutineScope,
        repository: BookmarksRepository,
    ) : this(0, items, state, onItemClick, controller, scope, repository)

    /**
     * History rows: entries become source, which is used to find the previous entry's day;
     * removedState becomes target, viewModel holder and listState handler.
     */
    constructor(
        items: List<*>,
        entries: List<*>,
        removedState: HistoryListState,
        focusFlag: FocusFlag,
        viewModel: HistoryViewModel,
        onItemClick: (Any?) -> Any?,
        listState: HistoryListState,
    ) : this(3, items, entries, onItemClick, removedState, viewModel, listState)

    /**
     * Video rows: focusFlag becomes source, viewModel target, scope holder and player handler.
     */
    constructor(
        items: List<*>,
        focusFlag: FocusFlag,
        onItemClick: (Any?) -> Any?,
        scope: CoroutineScope,
        viewModel: ZeusAppViewModel,
        player: VideoPlayer,
    ) : this(1, items, focusFlag, onItemClick, viewModel, scope, player)

    /**
     * Site rows: viewModel becomes source, focusGroup target, state holder and onSelect handler.
     */
    constructor(
        items: List<*>,
        viewModel: ZeusAppViewModel,
        focusGroup: FocusGroup,
        state: MutableState<*>,
        onItemClick: (Any?) -> Any?,
        onSelect: (Any?) -> Any?,
    ) : this(2, items, viewModel, onItemClick, focusGroup, state, onSelect)

    override fun invoke(
        itemScope: TvLazyListItemScope, index: Int, composer: Composer, changed: Int,
    ) {
        val empty = Composer.Empty

        // Change flags for the item scope and the index.
        var dirty = changed
        // Bits 6 hold the scope's status; when the caller left them 0, the composer is asked, and
        // 4 marks changed and 2 unchanged.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(itemScope)) 4 else 2)
        }
        // Likewise bits 0x30 hold the index's status, with 32 for changed and 16 for unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Masking with 0x93 keeps the two unchanged markers (2 and 16), bit 0x80 and bit 1, and
        // only the exact value 146 lets the composer skip. For changed = 0 with both inputs
        // unchanged, dirty = 18 and 18 and 0x93 = 18, so the row still runs.
        if (!composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            composer.skipToGroupEnd()
            return
        }

        when (kind) {
            // Passes the dirty flags already computed here, so the folder row receives the same
            // change state.
            0 -> FolderRowContent(items, source as f1_2, onItemClick, target as BookmarksViewModel, holder as CoroutineScope, handler as BookmarksRep).invoke(itemScope, index, composer, dirty)

            1 -> {
                val player = handler as VideoPlayer
                val viewModel = target as ZeusAppViewModel
                val scope = holder as CoroutineScope
                val video = items[index] as Video
                // Every group started in this branch is ended before it returns, which keeps the
                // composer's groups balanced.
                composer.startReplaceGroup(-1353769261)

                // Only the first item requests focus, and only once.
                var requestFocus = false
                if (index == 0) {
                    val focusFlag = source as FocusFlag
                    // The flag lives in the shared FocusFlag object and is set here, so later
                    // recompositions of item 0 do not request focus again.
                    if (!focusFlag.requested) {
                        focusFlag.requested = true
                        requestFocus = true
                    }
                }

                // The three rememberedValue reads take consecutive slots, so their order must stay
                // fixed. Each lambda is rebuilt only when one of its inputs changed or its slot is
                // still empty.
                val clickChanged = composer.changed(onItemClick) or composer.changedInstance(video)
                var onClick = composer.rememberedValue()
                if (clickChanged || onClick === empty) {
                    onClick = ItemClickAction(5, onItemClick, video)
                    composer.updateRememberedValue(onClick)
                }

                val actionChanged = composer.changedInstance(scope) or composer.changedInstance(viewModel) or
                    composer.changedInstance(video)
                var onAction = composer.rememberedValue()
                if (actionChanged || onAction === empty) {
                    onAction = ItemAction(scope, viewModel, video, 3)
                    composer.updateRememberedValue(onAction)
                }

                val openChanged = composer.changedInstance(player) or composer.changedInstance(scope) or
                    composer.changedInstance(viewModel) or composer.changedInstance(video)
                var onOpen = composer.rememberedValue()
                if (openChanged || onOpen === empty) {
                    onOpen = VideoOpenAction(player, scope, viewModel, video)
                    composer.updateRememberedValue(onOpen)
                }

                @Suppress("UNCHECKED_CAST")
                VideoComposables.videoRow(
                    video, requestFocus, onClick as () -> Unit, onAction as () -> Unit, onOpen as () -> Unit,
                    composer, 8,
                )
                composer.endReplaceGroup()
            }

            2 -> {
                // Each site is a plain string, used both for the icon and for the label.
                val site = items[index] as String
                composer.startReplaceGroup(-1698620167)
                val rowModifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp)
                val measurePolicy = e1_2.a(g0.i_2.a, v1.c_2.T, composer, 48)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(rowModifier)
                val factory = ComposeUiNode.Constructor
                // Emits a layout node by hand: a new node while inserting, otherwise the existing
                // one is reused. The measure policy, locals and modifier are then set on it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                i1.b_2.C(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                i1.b_2.C(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insert or when the remembered value differs from
                // the current one.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                i1.b_2.C(composer, materialized, ComposeUiNode.SetModifier)
                SiteIcon.draw(site, Modifier.size(32.dp), 0L, composer, 48, 4)
                e3_2.b(
                    site.removePrefix("www.").removePrefix("m."),
                    Modifier.padding(start = 8.dp), 0L, 0L, null,
                    0L, null, 0L, 0, false, 0, 0, null,
                    m0_2.a(
                        (composer.consume(g3_2.a) as f3_2).g, (composer.consume(e0_2.a) as c0_2).h(), 0L, null,
                        null, null, 0L, 0L, null, null, 16777214,
                    ),
                    composer, 48, 0, 65532,
                )
                // The icon and label are the node's only children; the options below are emitted
                // after the node closes.
                composer.endNode()
                // The options read the raw preferences, the group's focus requester and the
                // current enabled value from the state.
                val preferences = (source as ZeusAppViewModel).rawAppPrefs
                val requester = (target as FocusGroup).requester
                @Suppress("UNCHECKED_CAST")
                val enabled = (holder as MutableState<Boolean>).value
                @Suppress("UNCHECKED_CAST")
                val onSelect = handler as (Any?) -> Any?
                SiteComposables.siteOptions(preferences, site, onItemClick, onSelect, enabled, requester, composer, 24584)
                composer.endReplaceGroup()
            }

            else -> {
                val viewModel = holder as HistoryViewModel
                val entry = items[index] as HistoryEntry
                composer.startReplaceGroup(808948583)
                // A date header starts the list and every change of day.
                if (index == 0 ||
                    index > 0 && entry.visitedAt.day != ((source as List<*>)[index - 1] as HistoryEntry).visitedAt.day
                ) {
                    composer.startReplaceGroup(809027384)
                    val visitedAt = entry.visitedAt
                    composer.startReplaceGroup(2031833681)
                    HistoryComposables.dateHeader(visitedAt, composer, 0)
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                } else {
                    // An empty group with its own key keeps both branches the same shape in the
                    // slot table when no header is shown.
                    composer.startReplaceGroup(809075434)
                    composer.endReplaceGroup()
                }
                composer.startReplaceGroup(591714830)
                // An entry whose id is in removedIds draws no row, though a date header above it
                // may still appear. The group from 281 is closed in either branch.
                if ((target as HistoryListState).removedIds.contains(entry.id)) {
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1549541516)
                    val rowModifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 4.dp)
                    val clickChanged = composer.changedInstance(viewModel) or composer.changed(onItemClick) or
                        composer.changedInstance(entry)
                    // As in the video branch, the click and remove lambdas occupy two remembered
                    // slots read in this order.
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === empty) {
                        onClick = ItemAction(viewModel, onItemClick, entry, 8)
                        composer.updateRememberedValue(onClick)
                    }
                    val listState = handler as HistoryListState
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onRemove = composer.rememberedValue()
                    if (viewModelChanged || onRemove === empty) {
                        // Removal depends only on the view model, so this lambda is rebuilt only
                        // when that instance changes.
                        onRemove = ViewModelAction(25, viewModel)
                        composer.updateRememberedValue(onRemove)
                    }
                    @Suppress("UNCHECKED_CAST")
                    HistoryComposables.historyRow(
                        rowModifier, false, entry, false, onClick as () -> Unit, listState,
                        onRemove as () -> Unit, composer, 3584, 0,
                    )
                    composer.endReplaceGroup()
                    // Closes the group opened at 281, matching the close in the removed branch.
                    composer.endReplaceGroup()
                }
                // Closes the group opened before the header check.
                composer.endReplaceGroup()
            }
        }
    }
}
