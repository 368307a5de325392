/*
 * Builds the content of a TV lazy list in one of two layouts, picked by which constructor was
 * used. The first constructor stores video-library arguments, and invoke hands them to
 * VideoLibraryContent. The second stores drawer arguments, and invoke adds six items itself in a
 * fixed order. Both constructors fill the same loosely typed fields, so invoke casts each field
 * back to the type its constructor stored, and the two must be kept in step.
 */
package app.browse.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.tv.foundation.lazy.list.TvLazyListScope
import app.db.entity.Video
import app.main.ZeusAppViewModel
import app.settings.DrawerSettings
import app.ui.drawer.DrawerEntryItem
import app.ui.drawer.DrawerTitleItem
import app.ui.items.DrawerToggleItem
import app.ui.lists.LazyListItems
import app.ui.lists.ListOptions
import app.ui.lists.StateListItem
import app.ui.prefs.PreferenceItem
import app.ui.rows.OptionsRowItem

class DrawerContentBuilder : (TvLazyListScope) -> Unit {
    /**
     * Set only to 0 or 1 by the constructors; invoke takes the drawer layout for every value other
     * than 0.
     */
    private val kind: Int
    private val itemsState: MutableState<*>
    private val showTitle: Boolean
    private val expandedState: MutableState<Boolean>
    /**
     * Holds the selection map in layout 0 and the ListOptions in layout 1.
     */
    private val selectionOrOptions: Any
    private val viewModel: ZeusAppViewModel
    private val selectionMode: Boolean
    /**
     * Holds onSelect in layout 0 and onOptionsAction in layout 1.
     */
    private val primaryCallback: Function<*>
    private val firstState: State<*>
    private val action: () -> Unit
    private val secondState: State<*>
    /**
     * Holds onClick in layout 0 but the DrawerSettings object in layout 1, so it is not always a
     * function.
     */
    private val secondaryTarget: Any
    /**
     * Holds onLongClick in layout 0 and onSettingsAction in layout 1.
     */
    private val secondaryCallback: Function<*>

    constructor(
        itemsState: MutableState<*>,
        showTitle: Boolean,
        expandedState: MutableState<Boolean>,
        selection: SnapshotStateMap<Int, Video>,
        viewModel: ZeusAppViewModel,
        selectionMode: Boolean,
        onSelect: (Video) -> Any?,
        firstState: State<*>,
        action: () -> Unit,
        secondState: MutableState<*>,
        context: Context,
        onClick: (Video) -> Any?,
        onLongClick: (Video) -> Any?,
    ) {
        kind = 0
        this.itemsState = itemsState
        this.showTitle = showTitle
        this.expandedState = expandedState
        selectionOrOptions = selection
        this.viewModel = viewModel
        this.selectionMode = selectionMode
        primaryCallback = onSelect
        this.firstState = firstState
        this.action = action
        // invoke later casts this to MutableState<Boolean>, so callers of this constructor must
        // pass a state that holds a Boolean.
        this.secondState = secondState
        secondaryTarget = onClick
        secondaryCallback = onLongClick
    }

    constructor(
        showTitle: Boolean,
        viewModel: ZeusAppViewModel,
        firstState: i1.i1_2,
        itemsState: MutableState<*>,
        action: () -> Unit,
        secondState: MutableState<*>,
        selectionMode: Boolean,
        options: ListOptions,
        onOptionsAction: () -> Unit,
        settings: DrawerSettings,
        expandedState: MutableState<Boolean>,
        onSettingsAction: () -> Unit,
    ) {
        kind = 1
        this.showTitle = showTitle
        this.viewModel = viewModel
        this.firstState = firstState
        this.itemsState = itemsState
        this.action = action
        this.secondState = secondState
        this.selectionMode = selectionMode
        selectionOrOptions = options
        primaryCallback = onOptionsAction
        secondaryTarget = settings
        this.expandedState = expandedState
        secondaryCallback = onSettingsAction
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: TvLazyListScope) {
        when (kind) {
            // Forwards the stored fields in the order VideoLibraryContent expects and runs the
            // result on the same scope; the casts hold only for objects built by the first
            // constructor.
            0 -> VideoLibraryContent(
                itemsState, showTitle, expandedState, selectionOrOptions as SnapshotStateMap<Int, Video>, viewModel, selectionMode,
                primaryCallback as (Video) -> Unit, firstState, action, secondState as MutableState<Boolean>,
                secondaryTarget as (Video) -> Unit, secondaryCallback as (Video) -> Unit,
            ).invoke(scope)
            else -> {
                // These casts mirror the assignments in the second constructor. Changing a
                // parameter type there without changing it here fails only at run time, with a
                // ClassCastException.
                val options = selectionOrOptions as ListOptions
                val onOptionsAction = primaryCallback as () -> Unit
                val settings = secondaryTarget as DrawerSettings
                val onSettingsAction = secondaryCallback as () -> Unit
                // Items appear in the list in the order they are added: title, state item, options
                // row, entry, preference, then toggle.
                val title = DrawerTitleItem(showTitle, viewModel, 1)
                LazyListItems.item(scope, q1.b_2(title, true, -71792238))
                val stateItem = StateListItem(firstState, itemsState, action, secondState, 3)
                LazyListItems.item(scope, q1.b_2(stateItem, true, 1297589897))
                val optionsRow = OptionsRowItem(selectionMode, options, onOptionsAction)
                LazyListItems.item(scope, q1.b_2(optionsRow, true, -937454902))
                val entry = DrawerEntryItem(viewModel, 16)
                LazyListItems.item(scope, q1.b_2(entry, true, 1122467595))
                val preference = PreferenceItem(18, settings, viewModel)
                LazyListItems.item(scope, q1.b_2(preference, true, -1112577204))
                // Gets the same settings object as the preference item above, plus expandedState
                // and onSettingsAction.
                val toggle = DrawerToggleItem(expandedState, settings, onSettingsAction, 13)
                LazyListItems.item(scope, q1.b_2(toggle, true, 947345293))
            }
        }
    }
}
