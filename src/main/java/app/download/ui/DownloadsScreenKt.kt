/*
 * Builds the Compose UI for a downloads screen. It has a permission-gated body, list rows for
 * active uploads, active downloads and finished files, a file-details sheet, a remote-server entry
 * and a test dialog. Each function opens a restart group and folds its parameters into change
 * flags. It runs its body only when shouldExecute allows, and on exit it registers a restart
 * lambda that calls it again with the same arguments. Per-call state lives in the composer's
 * remembered slots: flags, the opened file, an address and callbacks. Each slot is filled on first
 * composition, when it holds Composer.Empty, and reused afterwards.
 */
package app.download.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import app.browser.ui.ItemListContent
import app.browser.ui.RemoteServerTask
import app.common.CommonComposableLambda
import app.data.ClearActionHandler
import app.download.restart.DownloadsScreenRestart
import app.download.screen.DownloadsScreenLambda
import app.download.screen.ScreenRestartLambda
import app.downloads.DownloadsLoader
import app.download3.ActiveDownload
import app.download3.ActiveDownloads
import app.helpers.downloadIcon
import app.permissions.rememberPermissionsState
import app.permissions.state.PermissionsState
import prefs.AppPrefs
import app.relay.RemoteServerHost
import app.theme.AppColors
import app.theme.LocalAppColors
import app.theme.colors.ThemeColors
import app.transfers.ActiveItemContent
import app.ui.actions.StateSetter
import textinput.SwitchFunction
import app.ui.clicks.RemoteServerClickAction
import app.ui.common.IconTextButton
import app.ui.common.ScreenTitle
import app.ui.common.requiredPermissions
import app.ui.confirm.DismissAndRunAction
import app.ui.content.ContentRestartLambda
import app.ui.dialogs.ConfirmDeleteDialog
import app.ui.lazy.listFooter
import app.ui.list.ListItemCard
import app.ui.list.SelectableListItem
import app.download.ui.ListFooterSlot
import app.ui.menus.FileMenuContent
import app.ui.restart.RestartGroupLambda
import app.ui.scaffold.DownloadTestsDialog
import app.ui.scaffold.FileDetailsContent
import app.ui.scaffold.rememberTopBarState
import app.ui.screens.PermissionRequestScreen
import app.ui.state.StateUpdater
import app.ui.surfaces.clickableSurface
import app.ui.surfaces.scaledDialog
import app.ui.text.TextDialogContent
import app.request.PreviewHolder
import app.request.RequestQueue
import app.uploads.state.UploadStateCalculation
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * These composable lambdas are created once at file level with fixed keys, so every caller
 * receives the same instance on each composition.
 */
val lambda1: ComposableLambda = composableLambdaInstance(-233981215, false, CommonComposableLambda(6))
val lambda2: ComposableLambda = composableLambdaInstance(1385849944, false, CommonComposableLambda(7))
/**
 * The leading slot handed to every ListItemCard built by showActiveItem, so all upload rows share
 * one instance.
 */
val uploadLeadingContent: ComposableLambda = composableLambdaInstance(-360082528, false, DownloadsContentGroup(0))
/**
 * Installed into the top bar by showDownloadsScreen each time its body runs.
 */
val topBarActions: ComposableLambda = composableLambdaInstance(-142768572, false, DownloadsContentGroup(1))
val lambda5: ComposableLambda = composableLambdaInstance(1902868649, false, DownloadsContentGroup(2))
val lambda6: ComposableLambda = composableLambdaInstance(648620754, false, CommonComposableLambda(8))
val lambda7: ComposableLambda = composableLambdaInstance(1048633534, false, CommonComposableLambda(9))
/**
 * The content drawn inside the clickable surface of showRemoteServerSection.
 */
val remoteServerContent: ComposableLambda = composableLambdaInstance(-1960702723, false, CommonComposableLambda(10))

/**
 * Shows one active download as a selectable row and collects its action, progress and usage-label
 * flows. These feed the title, detail, subtitle and action lambdas. The content color becomes the
 * theme highlight color while the remembered highlight flag is true; that flag starts false.
 */
fun showDownloadDetails(modifier: Modifier, download: ActiveDownload, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1661997876)
    // Bits of dirty record which parameters changed since the last composition.
    val dirty = changed or 0x30 or if (composer.changedInstance(download)) 256 else 128
    // 0x30 is always ORed in, so the modifier slot never decides skipping. The body may be skipped
    // only when download reports unchanged (128), changed includes 2 and changed excludes 1.
    // Example: changed = 2 with the same download gives 2|48|128 = 178, and 178 and 0x93 = 146.
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val context = composer.consume(LocalContext)
        val action = collectAsState(download.action, composer)
        val progress = collectAsState(download.progress, composer)
        val usageLabel = collectAsState(download.usageLabel, composer)
        var highlightedValue = composer.rememberedValue()
        if (highlightedValue == Composer.Empty) {
            highlightedValue = mutableStateOf(false)
            composer.updateRememberedValue(highlightedValue)
        }
        val highlighted = highlightedValue as MutableState<Boolean>
        val contentColor: Long
        // Each branch opens a replace group with its own key, so flipping the highlight keeps the
        // two branches' slots apart. The highlighted branch reads no composition local, so its
        // group stays empty.
        if (highlighted.value) {
            composer.startReplaceGroup(-195295333)
            composer.endReplaceGroup()
            contentColor = ThemeColors.highlightColor
        } else {
            composer.startReplaceGroup(-195261853)
            contentColor = composer.consume(LocalAppColors).contentColor
            composer.endReplaceGroup()
        }
        val focusManager = composer.consume(LocalFocusManager)
        // Remembered once, so the row receives the same click handler instance on every
        // recomposition.
        var onClick = composer.rememberedValue()
        if (onClick == Composer.Empty) {
            onClick = ClearActionHandler(13)
            composer.updateRememberedValue(onClick)
        }
        // rememberComposableLambda keeps one instance per key across recompositions, so the row's
        // slots stay stable while the captured download and states are refreshed.
        val title = rememberComposableLambda(1844519970, true, ItemTitleContent(0, download), composer)
        val details = rememberComposableLambda(-350708896, true, DownloadDetailContent(download, action, usageLabel, 0), composer)
        val subtitle = rememberComposableLambda(699160319, true, DownloadDetailContent(download, action, progress, 1), composer)
        val actions = rememberComposableLambda(
            1749029534, true, DownloadActionsContent(action, contentColor, focusManager, context, download, 0), composer
        )
        // Created once around the highlight state and passed as the row's highlight callback. This
        // links the row to the content color choice above.
        var onHighlightChange = composer.rememberedValue()
        if (onHighlightChange == Composer.Empty) {
            onHighlightChange = StateUpdater(highlighted, 6)
            composer.updateRememberedValue(onHighlightChange)
        }
        SelectableListItem(
            modifier, onClick as ClearActionHandler, false, title, details, subtitle, actions, 0L, null, 0L, 0L, 0L, 0L, 0L,
            onHighlightChange as StateUpdater, 0f, 0f, false, composer, 14355894, 196608, 491280
        )
    } else {
        composer.skipToGroupEnd()
    }
    // The restart lambda recomposes only this function, with the same changed flags, modifier and
    // download, when a state it read is invalidated.
    composer.endRestartGroup()?.updateScope(RestartGroupLambda(changed, 11, modifier, download))
}

/**
 * Shows one queued upload as a card, collecting its status and received bytes from the
 * PreviewHolder. A derived state built from the item and the progress state feeds the trailing
 * slot.
 */
fun showActiveItem(item: PreviewHolder, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1855907302)
    val dirty = changed or if (composer.changedInstance(item)) 4 else 2
    // Only item gets a flag here; the modifier's bits come from changed. Example: an unchanged
    // item gives 2, and with changed = 16 dirty is 18. Since 18 and 0x13 = 18, the body may be
    // skipped.
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val state = collectAsState(item.status, composer)
        val progress = collectAsState(item.receivedBytes, composer)
        // The non-short-circuit or makes both changedInstance calls run on every pass. Skipping
        // one would shift the slot positions of everything read after it.
        val derivedInputsChanged = composer.changedInstance(item) or composer.changedInstance(progress)
        var derivedValue = composer.rememberedValue()
        if (derivedInputsChanged || derivedValue == Composer.Empty) {
            // The derived state is rebuilt whenever the item or the progress state instance
            // changes.
            derivedValue = derivedStateOf(UploadStateCalculation(4, item, progress))
            composer.updateRememberedValue(derivedValue)
        }
        val derived = derivedValue as State<*>
        var onClick = composer.rememberedValue()
        if (onClick == Composer.Empty) {
            onClick = ClearActionHandler(13)
            composer.updateRememberedValue(onClick)
        }
        val title = rememberComposableLambda(1136977564, true, ItemTitleContent(1, item), composer)
        val details = rememberComposableLambda(1087924319, true, UploadDetailContent(state, progress, 0), composer)
        val trailing = rememberComposableLambda(-1808089375, true, UploadDetailContent(state, derived, 1), composer)
        ListItemCard(
            onClick as ClearActionHandler, false, title, modifier, details, uploadLeadingContent, trailing, 0f, 0f,
            0L, 0L, 0L, 0L, 0L, 0L, 0f, null, false, 0f, 0L, composer, 14355846, 0, 4194066
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope(RestartGroupLambda(changed, 12, item, modifier))
}

/**
 * Composes the downloads screen: it sets the title and top bar actions and collects the active
 * downloads, the request queue and the loader's file list. It passes these, with the remembered
 * showOptions and openedFile states, into the permission-gated content. When openedFile holds a
 * file, a file sheet is composed after that content, outside the permission gate.
 */
fun showDownloadsScreen(
    openVideoPlayer: (File) -> Unit,
    remoteServer: () -> RemoteServerHost,
    downloadsLoader: DownloadsLoader,
    rawAppPrefs: AppPrefs,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1319710279)
    // Each parameter's flag is computed only when the caller left its slot at zero; otherwise the
    // caller's bits are used as given.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(openVideoPlayer)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changedInstance(remoteServer)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        // For the loader and the prefs, the bit just above the slot (0x200 or 0x1000) selects
        // changedInstance instead of changed.
        val loaderChanged = if ((changed and 0x200) == 0) {
            composer.changed(downloadsLoader)
        } else {
            composer.changedInstance(downloadsLoader)
        }
        dirty = dirty or if (loaderChanged) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        val prefsChanged = if ((changed and 0x1000) == 0) {
            composer.changed(rawAppPrefs)
        } else {
            composer.changedInstance(rawAppPrefs)
        }
        dirty = dirty or if (prefsChanged) 2048 else 1024
    }
    // 1170 is 2|16|128|1024, the unchanged value of each of the four parameters. The body may be
    // skipped only when all four report unchanged and bit 1 is clear.
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        ScreenTitle("Downloads", composer, 6)
        val context = composer.consume(LocalContext)
        val focusManager = composer.consume(LocalFocusManager)
        // Holds the file whose details sheet is open; null means no sheet is shown.
        var openedFileValue = composer.rememberedValue()
        if (openedFileValue == Composer.Empty) {
            openedFileValue = mutableStateOf<File?>(null)
            composer.updateRememberedValue(openedFileValue)
        }
        val openedFile = openedFileValue as MutableState<File?>
        val topBar = rememberTopBarState(composer)
        topBar.setActions(topBarActions, composer, 6)
        val activeDownloads = collectAsState(ActiveDownloads.activeDownloads, composer)
        val activeUploads = collectAsState(RequestQueue.requestFlowAlias, composer)
        val downloadedFiles = collectAsState(downloadsLoader.downloadFlow, composer)
        var showOptionsValue = composer.rememberedValue()
        if (showOptionsValue == Composer.Empty) {
            showOptionsValue = mutableStateOf(false)
            composer.updateRememberedValue(showOptionsValue)
        }
        val showOptions = showOptionsValue as MutableState<Boolean>
        // The content lambda captures every collected state, both remembered flags and the top bar
        // state. The passed 438 gives 146 under showWhenReady's 0x93 mask, which marks the content
        // as unchanged.
        showWhenReady(
            rememberComposableLambda(
                1040564488,
                true,
                DownloadsScreenLambda(
                    downloadsLoader, context, remoteServer, rawAppPrefs, activeDownloads, activeUploads, downloadedFiles,
                    focusManager, openVideoPlayer, topBar, showOptions, openedFile
                ),
                composer
            ),
            composer,
            438
        )
        // Read once into a local, so the null check and the sheet see the same file within this
        // pass.
        val value = openedFile.value
        if (value == null) {
            composer.startReplaceGroup(-637576167)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-637576166)
            // Created once around openedFile and handed to the sheet as its dismiss callback.
            var onDismiss = composer.rememberedValue()
            if (onDismiss == Composer.Empty) {
                onDismiss = StateSetter(openedFile, 3)
                composer.updateRememberedValue(onDismiss)
            }
            showFileSheet(value, onDismiss as StateSetter, composer, 48)
            composer.endReplaceGroup()
        }
    } else {
        composer.skipToGroupEnd()
    }
    // The restart lambda keeps all four arguments plus changed, so this screen can recompose
    // without its caller.
    composer.endRestartGroup()?.updateScope(
        DownloadsScreenRestart(openVideoPlayer, remoteServer, downloadsLoader, rawAppPrefs, changed)
    )
}

/**
 * Shows a "Download tests" button and, while the remembered flag is true, a DownloadTestsDialog.
 * The button handler and the dismiss handler are separate StateSetter instances around that same
 * flag, each created once.
 */
fun showDownloadTests(changed: Int, composer: Composer) {
    composer.startRestartGroup(824060086)
    // With no parameters, changed alone decides: any nonzero value forces the body to run, and
    // zero leaves the choice to shouldExecute.
    if (composer.shouldExecute(changed != 0, changed and 1)) {
        var showDialogValue = composer.rememberedValue()
        if (showDialogValue == Composer.Empty) {
            showDialogValue = mutableStateOf(false)
            composer.updateRememberedValue(showDialogValue)
        }
        val showDialog = showDialogValue as MutableState<Boolean>
        var onClick = composer.rememberedValue()
        if (onClick == Composer.Empty) {
            onClick = StateSetter(showDialog, 2)
            composer.updateRememberedValue(onClick)
        }
        IconTextButton(null, onClick as StateSetter, null, "Download tests", false, downloadIcon(), 0L, 0L, composer, 3120, 213)
        // Distinct replace keys for the shown and hidden dialog keep their slot contents apart
        // when the flag flips.
        if (showDialog.value) {
            composer.startReplaceGroup(-458744091)
            var onDismiss = composer.rememberedValue()
            if (onDismiss == Composer.Empty) {
                onDismiss = StateSetter(showDialog, 4)
                composer.updateRememberedValue(onDismiss)
            }
            DownloadTestsDialog(onDismiss as StateSetter, composer, 6)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-458614356)
            composer.endReplaceGroup()
        }
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope(DownloadsContentGroup(changed, 3))
}

/**
 * Shows one finished file as a selectable row whose title, detail and subtitle are built from the
 * file. An overflow menu is driven by menuExpanded and a delete confirmation by showDeleteDialog.
 * The menu lambda receives both flags and canDelete.
 */
fun showFileActions(
    modifier: Modifier,
    selected: Boolean,
    file: File,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    canDelete: Boolean,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(2032417070)
    // modifier gets no flag here, so its bits come only from changed. Every other parameter sets
    // its changed value (32, 256, 2048, 16384, 131072) or its same value (16, 128, 1024, 8192,
    // 65536).
    val dirty = changed or
        (if (composer.changed(selected)) 32 else 16) or
        (if (composer.changedInstance(file)) 256 else 128) or
        (if (composer.changedInstance(onClick)) 2048 else 1024) or
        (if (composer.changedInstance(onDelete)) 16384 else 8192) or
        (if (composer.changed(canDelete)) 131072 else 65536)
    // 74898 is 2 plus the five same values, so any changed parameter, or bit 1 set in changed,
    // makes the body run.
    if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        var showDeleteDialogValue = composer.rememberedValue()
        if (showDeleteDialogValue == Composer.Empty) {
            showDeleteDialogValue = mutableStateOf(false)
            composer.updateRememberedValue(showDeleteDialogValue)
        }
        val showDeleteDialog = showDeleteDialogValue as MutableState<Boolean>
        var menuExpandedValue = composer.rememberedValue()
        if (menuExpandedValue == Composer.Empty) {
            menuExpandedValue = mutableStateOf(false)
            composer.updateRememberedValue(menuExpandedValue)
        }
        val menuExpanded = menuExpandedValue as MutableState<Boolean>
        val title = rememberComposableLambda(505579268, true, FileItemContent(file, 0), composer)
        val details = rememberComposableLambda(1111354050, true, FileItemContent(file, 1), composer)
        val subtitle = rememberComposableLambda(1414241441, true, FileItemContent(file, 2), composer)
        val menu = rememberComposableLambda(
            1717128832, true, FileMenuContent(2, menuExpanded, showDeleteDialog, canDelete), composer
        )
        var onMenuChange = composer.rememberedValue()
        if (onMenuChange == Composer.Empty) {
            onMenuChange = StateUpdater(menuExpanded, 8)
            composer.updateRememberedValue(onMenuChange)
        }
        // The flag expression re-packs this function's bits for SelectableListItem: onClick's bits
        // shift down 6 into 0x70, and selected's shift up 3 into 0x380. Example: a changed onClick
        // gives 2048 shr 6 = 32, and a changed selected gives 32 shl 3 = 256.
        SelectableListItem(
            modifier, onClick, selected, title, details, subtitle, menu, 0L, null, 0L, 0L, 0L, 0L, 0L,
            onMenuChange as StateUpdater, 0f, 0f, false, composer,
            ((dirty shr 6) and 0x70) or 0xdb0c06 or ((dirty shl 3) and 0x380), 196608, 491280
        )
        if (showDeleteDialog.value) {
            composer.startReplaceGroup(1587043546)
            // The dialog shows only the file's name, read on each pass while the dialog is open.
            val name = file.name
            var onDismiss = composer.rememberedValue()
            if (onDismiss == Composer.Empty) {
                onDismiss = StateSetter(showDeleteDialog, 5)
                composer.updateRememberedValue(onDismiss)
            }
            // The confirm action is rebuilt whenever onDelete changed.
            val onDeleteChanged = (dirty and 0xe000) == 16384
            var onConfirm = composer.rememberedValue()
            if (onDeleteChanged || onConfirm == Composer.Empty) {
                onConfirm = DismissAndRunAction(onDelete, showDeleteDialog, 5)
                composer.updateRememberedValue(onConfirm)
            }
            ConfirmDeleteDialog(onDismiss as StateSetter, onConfirm as DismissAndRunAction, null, name, composer, 6, 4)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1587320500)
            composer.endReplaceGroup()
        }
    } else {
        composer.skipToGroupEnd()
    }
    // The restart lambda holds all six arguments and changed, so the row can recompose alone.
    composer.endRestartGroup()?.updateScope(
        FileActionsRestart(modifier, selected, file, onClick, onDelete, canDelete, changed)
    )
}

/**
 * Opens a scaled dialog that shows FileDetailsContent for the given file, which may be null. It
 * passes 800f where showRemoteServerSection passes its 500f width, and hands onDismiss both to the
 * dialog and to the content.
 */
fun showFileSheet(file: File?, onDismiss: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-134423880)
    val dirty = (if (composer.changedInstance(file)) 4 else 2) or changed
    // onDismiss gets no flag of its own, so skipping rests on the file and the caller's bits.
    // Example: showDownloadsScreen passes 48, and an unchanged file adds 2 to give 50. Since 50
    // and 0x13 = 18, the body may be skipped.
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        scaledDialog(
            onDismiss, 0f, 800f, 0f, 0L, false,
            rememberComposableLambda(382646164, true, FileDetailsContent(23, file, onDismiss), composer),
            composer, 1573254, 58
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope(RestartGroupLambda(changed, 13, file, onDismiss))
}

/**
 * Shows a clickable surface for a remote server and, while showDialog is true, a text dialog over
 * the remembered address. A coroutine scope and a RemoteServerTask are remembered; the task is
 * built from the server, that scope, the address and the dialog flag, and it runs through
 * LaunchedEffect.
 */
fun showRemoteServerSection(modifier: Modifier, remoteServer: () -> RemoteServerHost, composer: Composer, changed: Int) {
    composer.startRestartGroup(-821268778)
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or if (composer.changedInstance(remoteServer)) 32 else 16
    val restartModifier: Modifier
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        var addressValue = composer.rememberedValue()
        if (addressValue == Composer.Empty) {
            addressValue = mutableStateOf("")
            composer.updateRememberedValue(addressValue)
        }
        val address = addressValue as MutableState<String>
        var showDialogValue = composer.rememberedValue()
        if (showDialogValue == Composer.Empty) {
            showDialogValue = mutableStateOf(false)
            composer.updateRememberedValue(showDialogValue)
        }
        val showDialog = showDialogValue as MutableState<Boolean>
        var scopeValue = composer.rememberedValue()
        if (scopeValue == Composer.Empty) {
            // Created on first composition and reused on later passes, so rebuilt tasks receive
            // the same scope instance.
            scopeValue = createCompositionCoroutineScope(composer)
            composer.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        val context = composer.consume(LocalContext)
        // remoteServer is invoked on every pass of the body. The instance it returns decides
        // whether the task below is rebuilt.
        val server = remoteServer.invoke()
        // The non-short-circuit or keeps both changedInstance calls running on every pass, so the
        // slot positions read afterwards do not shift.
        val taskInputsChanged = composer.changedInstance(server) or composer.changedInstance(coroutineScope)
        var task = composer.rememberedValue()
        if (taskInputsChanged || task == Composer.Empty) {
            task = RemoteServerTask(server, coroutineScope, address, showDialog, null)
            composer.updateRememberedValue(task)
        }
        // With Unit as the key, the effect launches once when this call enters composition. A task
        // rebuilt later is stored but does not restart the running effect.
        LaunchedEffect(Unit, task as suspend CoroutineScope.() -> Unit, composer)
        val contentColor = composer.consume(LocalAppColors).contentColor
        val contextChanged = composer.changedInstance(context)
        var onClick = composer.rememberedValue()
        // Rebuilt only when the context instance changes; address and showDialog are the same
        // remembered states on every pass.
        if (contextChanged || onClick == Composer.Empty) {
            onClick = RemoteServerClickAction(address, context, showDialog, 14)
            composer.updateRememberedValue(onClick)
        }
        val surfaceModifier = modifier
        clickableSurface(
            surfaceModifier, false, onClick as RemoteServerClickAction, null, null, 0f, 0f, 0f, true, 0f, 0L, 0L, null,
            0L, 0L, 0L, 0L, contentColor, 0L, remoteServerContent, composer, 100663302, 0, 6, 786170
        )
        // The restart scope gets the modifier argument, so later restarts pass it back in.
        restartModifier = surfaceModifier
        if (showDialog.value) {
            composer.startReplaceGroup(2012347831)
            val dialogWidth = 500f
            var onDismiss = composer.rememberedValue()
            if (onDismiss == Composer.Empty) {
                onDismiss = StateSetter(showDialog, 7)
                composer.updateRememberedValue(onDismiss)
            }
            scaledDialog(
                onDismiss as StateSetter, 0f, dialogWidth, 0f, 0L, false,
                rememberComposableLambda(1881226061, true, TextDialogContent(address, 5), composer),
                composer, 1573254, 58
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(2013788556)
            composer.endReplaceGroup()
        }
    } else {
        composer.skipToGroupEnd()
        // When the body is skipped, the modifier argument passes straight to the restart lambda.
        restartModifier = modifier
    }
    composer.endRestartGroup()?.updateScope(ScreenRestartLambda(restartModifier, remoteServer, changed, 1))
}

/**
 * Runs content only when the permissions from requiredPermissions() are granted. Otherwise it
 * fills the space with PermissionRequestScreen, whose request action wraps the permissions state.
 */
fun showWhenReady(content: ComposableLambda, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1530728089)
    // content gets no flag here, so the skip test reads changed directly. Example:
    // showDownloadsScreen passes 438, and 438 and 0x93 = 146, so this call may be skipped unless
    // recomposition is forced.
    if (composer.shouldExecute((changed and 0x93) != 146, changed and 1)) {
        val permissions = rememberPermissionsState(requiredPermissions(), composer, 0)
        if (permissions.isGranted()) {
            composer.startReplaceGroup(2042527074)
            content.invoke(composer, 6)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(2042577387)
            val fillModifier = Modifier.fillMaxSize()
            val permissionsChanged = composer.changed(permissions)
            var onRequest = composer.rememberedValue()
            // Rebuilt whenever the permissions state compares unequal to the value recorded on the
            // previous pass.
            if (permissionsChanged || onRequest == Composer.Empty) {
                onRequest = SwitchFunction(17, permissions)
                composer.updateRememberedValue(onRequest)
            }
            PermissionRequestScreen(
                fillModifier, null, null, null, null, null, false, onRequest as SwitchFunction, composer, 6, 254
            )
            composer.endReplaceGroup()
        }
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope(ContentRestartLambda(content, changed, 4, false))
}

/**
 * Adds the list sections in a fixed order: active uploads, then active downloads, then downloaded
 * files, then a footer. Each section passes its size plus key and content-type factories over the
 * same list, and each row lambda captures that whole list.
 */
fun LazyListScope.addDownloadSections(
    context: Context,
    activeDownloads: List<ActiveDownload>,
    activeUploads: List<PreviewHolder>,
    downloadedFiles: List<File>,
    downloadsLoader: DownloadsLoader,
    focusManager: FocusManager,
    openVideoPlayer: ((File) -> Unit)?,
    canDelete: Boolean = true
) {
    // LazyListScope.items takes count, key, contentType and itemContent in that order. Because the
    // three sections share one list, their keys must not collide.
    items(
        activeUploads.size,
        ItemListContent(16, activeUploads),
        ItemListContent(17, activeUploads),
        composableLambdaInstance(2039820996, true, ActiveItemContent(1, activeUploads))
    )
    items(
        activeDownloads.size,
        ItemListContent(18, activeDownloads),
        ItemListContent(19, activeDownloads),
        composableLambdaInstance(2039820996, true, ActiveItemContent(2, activeDownloads))
    )
    // File rows receive false, the optional video player callback, the focus manager, the loader,
    // the context and canDelete, which defaults to true.
    items(
        downloadedFiles.size,
        ItemListContent(14, downloadedFiles),
        ItemListContent(15, downloadedFiles),
        composableLambdaInstance(
            2039820996,
            true,
            FileItemContent2(downloadedFiles, false, openVideoPlayer, focusManager, downloadsLoader, context, canDelete)
        )
    )
    // The footer receives the active downloads and the downloaded files, but not the uploads.
    listFooter(composableLambdaInstance(-483089100, true, ListFooterSlot(2, activeDownloads, downloadedFiles)))
}
