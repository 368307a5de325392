/*
 * Builds a download dialog for one video: a storage header row, the video's list item, a weighted
 * middle area and a bottom button row. uiState and selectedOption are read on every pass to pick
 * the content. Once uiState holds a VideoDownload, the middle area shows progress and the buttons
 * become Close, plus Open when the status reaches DownloadState.Completed and onOpenFile is set.
 * Before that, selectedOption chooses between a variant selector, a single variant item, a status
 * message or a placeholder, and Cancel/Download appear once an option exists. Click handlers live
 * in composer slots. Most are built once; the Download and Open actions are rebuilt when a
 * composer.f/h check on their captured inputs returns true.
 */
package app.download4

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.player.ComposeCallbacks
import com.common.videofinder.VideoInfo
import app.data.ClearActionHandler
import details.ComposeChrome
import app.ui2.VideoInfoContent
import app.download3.DownloadState
import errors.InvalidStateException
import app.util.NumericUtils
import app.core2.DeviceStorageStats
import ui.SelectableButton as clickableSurface

/**
 * Implements invoke for a (g0.r_2, i1.r_2, Int) function type, using the second argument as the
 * composer and the Int as the changed mask. statusMessage is read only while selectedOption is
 * null. context and onVariantSelected reach only VideoDownloadAction. onDismiss serves both Cancel
 * and Close and is also handed to the Open action. A null onOpenFile keeps the Open button hidden.
 */
public class DownloadScreen(
    public val uiState: i1.a1<VideoDownload?>,
    public val selectedOption: i1.a1<DownloadOption?>,
    public val videoInfo: VideoInfo,
    public val statusMessage: i1.a1<String?>,
    public val onDismiss: () -> Any?,
    public val onDownload: () -> Any?,
    public val context: Context,
    public val onVariantSelected: (Any?) -> Any?,
    public val onOpenFile: ((Any?) -> Any?)?,
) : (g0.r_2, i1.r_2, Int) -> Unit {
    public override fun invoke(scope: g0.r_2, composer: i1.r_2, changed: Int) {
        // The body runs only when composer.S returns true. The second argument is false only when
        // bits 0x11 of changed equal exactly 16: changed = 16 masks to 16, giving false, while
        // changed = 17 masks to 17, giving true.
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            // The same spacing value is also passed to the variant selector's modifier and to the
            // Download button's padding.
            val padding = 12f
            val modifier = v1.m_2.f
            val paddingModifier = androidx.compose.foundation.layout.a_2.l(modifier, padding)
            val rowWidthModifier: FillElement = androidx.compose.foundation.layout.d_2.c
            // rowWidthModifier, a FillElement, is appended after the padding; the same element is
            // reused on its own for the centered status box.
            val columnModifier = paddingModifier.a(rowWidthModifier)
            val columnPolicy = g0.t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
            val columnKey = composer.T
            // Folds composer.T into an Int by xoring its upper 32 bits onto the lower ones. For
            // 0x0000000100000002, ushr 32 gives 1, the xor gives 0x0000000100000003 and toInt()
            // keeps 3. Every node below derives its hash the same way.
            val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
            val columnLocals = composer.l()
            val columnContent = v1.a_2.c(composer, columnModifier)
            val emitFactory = u2.j_2.b
            // Every layout node in this body repeats one sequence: f0(); then k(emitFactory) when
            // composer.S is true or p0() when it is not; then the measure policy, locals, key hash
            // and content modifier, in that order; then a matching p(true) after its children.
            // This outer node's p(true) is the last call of the body.
            composer.f0()
            if (composer.S) {
                composer.k(emitFactory)
            } else {
                composer.p0()
            }
            val setMeasurePolicy = u2.j_2.f
            i1.b_2.C(composer, columnPolicy, setMeasurePolicy)
            val setLocals = u2.j_2.e
            i1.b_2.C(composer, columnLocals, setLocals)
            val setKeyHash = u2.j_2.g
            // wk.j_2.m runs only when composer.S is true or P() returns something other than the
            // freshly computed hash; the same test guards every node below.
            if (composer.S || composer.P() != columnHash) {
                wk.j_2.m(columnHash, composer, columnHash, setKeyHash)
            }
            val setModifier = u2.j_2.d
            i1.b_2.C(composer, columnContent, setModifier)

            // Storage header row: icon plus available/total storage text
            val centerVertically = v1.c_2.T
            val rowModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0f, 0f, 0f, 4f, 7)
            val rowPolicy = g0.e1_2.a(g0.i_2.a, centerVertically, composer, 48)
            val rowKey = composer.T
            val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
            val rowLocals = composer.l()
            val rowContent = v1.a_2.c(composer, rowModifier)
            composer.f0()
            if (composer.S) {
                composer.k(emitFactory)
            } else {
                composer.p0()
            }
            i1.b_2.C(composer, rowPolicy, setMeasurePolicy)
            i1.b_2.C(composer, rowLocals, setLocals)
            if (composer.S || composer.P() != rowHash) {
                wk.j_2.m(rowHash, composer, rowHash, setKeyHash)
            }
            i1.b_2.C(composer, rowContent, setModifier)
            // First child of the header row: ok.b_2.E() drawn through aa.n0_2.b at the 24f size
            // from d_2.h, ahead of the storage text.
            aa.n0_2.b(
                ok.b_2.E(),
                null,
                androidx.compose.foundation.layout.d_2.h(modifier, 24f),
                0L,
                composer,
                432,
                8
            )
            // Shows available and total bytes from DeviceStorageStats, each through
            // NumericUtils.format, inside the available_storage_x_from_y string.
            val statusText = com.google.android.gms.internal.measurement.u3_2.T(
                com.mivodex.zeus.R.string.available_storage_x_from_y,
                arrayOf<Any?>(
                    NumericUtils.format(DeviceStorageStats.availableBytes),
                    NumericUtils.format(DeviceStorageStats.totalBytes)
                ),
                composer
            )
            // textColor is reused for the status message in the no-option branch, so changing it
            // changes both texts.
            val textColor = c2.u_2.f
            val textStyle = f3.m0_2.a(
                composer.j(aa.g3_2.a).k,
                0L,
                0L,
                j3.k_2.O,
                null,
                null,
                0L,
                0L,
                null,
                null,
                16777211
            )
            // The storage text sits after the 24f element in the same row, padded by 8f through
            // a_2.p.
            aa.e3_2.b(
                statusText,
                androidx.compose.foundation.layout.a_2.p(modifier, 8f, 0f, 0f, 0f, 14),
                textColor,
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
                textStyle,
                composer,
                432,
                0,
                65528
            )
            // Closes the header row; the f1.x2.c call that follows sits directly in the outer
            // column.
            composer.p(true)
            f1.x2.c(null, 0f, 0L, composer, 0, 7)

            // Video info dialog
            var focusHandler = composer.P()
            val empty = i1.m_2.a
            if (focusHandler == empty) {
                focusHandler = ComposeCallbacks(12)
                composer.m0(focusHandler)
            }
            val dialogModifier = androidx.compose.ui.focus.a_2.a(modifier, focusHandler as (Any?) -> Unit)
            // ClearActionHandler(13) becomes the list item's onClick. It is built only on a pass
            // where its slot is empty, and separate instances with the same tag are kept in their
            // own slots for the HlsMediaOption and SingleFileOption items.
            var dismissHandler = composer.P()
            if (dismissHandler == empty) {
                dismissHandler = ClearActionHandler(13)
                composer.m0(dismissHandler)
            }
            // The video's row (R8's merged list item, its lowered form called here as tv-material's
            // ListItem): its title, its host and length, and its thumbnail.
            androidx.tv.material3.ListItem(
                selected = false,
                onClick = dismissHandler as () -> Unit,
                headlineContent = { VideoInfoContent(videoInfo, 3).invoke(composer, 0) },
                modifier = dialogModifier,
                supportingContent = { VideoInfoContent(videoInfo, 2).invoke(composer, 0) },
                leadingContent = { VideoInfoThumbnail(videoInfo).invoke(this, composer, 0) },
            )
            if (1f <= 0f) {
                h0.a_2.a("invalid weight; must be greater than zero")
            }
            // A weight of 1f with fill true gives this box the space left along the parent's main
            // axis once the header row, list item and button row are measured.
            val colModifier = LayoutWeightElement(1f, true)
            val colHcAlignment = v1.c_2.f
            val colPolicy = g0.n_2.d(colHcAlignment, false)
            val colKey = composer.T
            val colHash = (colKey xor (colKey ushr 32)).toInt()
            val colLocals = composer.l()
            val colContent = v1.a_2.c(composer, colModifier)
            composer.f0()
            if (composer.S) {
                composer.k(emitFactory)
            } else {
                composer.p0()
            }
            i1.b_2.C(composer, colPolicy, setMeasurePolicy)
            i1.b_2.C(composer, colLocals, setLocals)
            if (composer.S || composer.P() != colHash) {
                wk.j_2.m(colHash, composer, colHash, setKeyHash)
            }
            i1.b_2.C(composer, colContent, setModifier)
            // A non-null uiState takes priority over selectedOption: once a VideoDownload exists,
            // only its progress is shown here and none of the option branches run.
            val state = uiState.value
            if (state != null) {
                composer.b0(-731240684)
                val downloadProgressModifier = androidx.compose.foundation.layout.a_2.n(modifier, 0f, 22f, 1)
                val currentState = uiState.value!!
                showDownloadProgress(currentState, downloadProgressModifier, false)
                composer.p(false)
            } else {
                composer.b0(-734006907)
                // Dispatches on the option's runtime type. The null test follows two `is` checks
                // that never match null, so its position does not change which branch runs.
                val optionState = selectedOption.value
                if (optionState is HlsMasterOption) {
                    composer.b0(-1622817097)
                    val variantSelectorModifier = androidx.compose.foundation.layout.a_2.n(modifier, 0f, padding, 1)
                    var updateState = composer.P()
                    if (updateState == empty) {
                        // DialogStateSetter(selectedOption, 17) is built only on a pass where the
                        // slot is empty, so it keeps the selectedOption holder seen on that pass.
                        updateState = DialogStateSetter(selectedOption, 17)
                        composer.m0(updateState)
                    }
                    showOptionSelector(optionState, variantSelectorModifier, updateState as (Any?) -> Unit)
                    composer.p(false)
                } else if (optionState is HlsMediaOption) {
                    composer.b0(-1622314711)
                    // A media playlist shows the VariantInfo it already carries, with the second
                    // argument of showVideoInfoItem fixed to true.
                    val directCallback = optionState.variantInfo
                    var updateState = composer.P()
                    if (updateState == empty) {
                        updateState = ClearActionHandler(13)
                        composer.m0(updateState)
                    }
                    showVideoInfoItem(directCallback, true, updateState as () -> Unit)
                    composer.p(false)
                } else if (optionState == null) {
                    composer.b0(-1621877952)
                    // With no option yet, a box aligned by v1.c_2.N and sized by rowWidthModifier
                    // holds statusMessage when it is non-null, and a 30f-sized f1.v2_2.a element
                    // otherwise.
                    val centeredPolicy = g0.n_2.d(v1.c_2.N, false)
                    val centeredKey = composer.T
                    val centeredHash = (centeredKey xor (centeredKey ushr 32)).toInt()
                    val centeredLocals = composer.l()
                    val centeredModifier = v1.a_2.c(composer, rowWidthModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(emitFactory)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, centeredPolicy, setMeasurePolicy)
                    i1.b_2.C(composer, centeredLocals, setLocals)
                    if (composer.S || composer.P() != centeredHash) {
                        wk.j_2.m(centeredHash, composer, centeredHash, setKeyHash)
                    }
                    i1.b_2.C(composer, centeredModifier, setModifier)
                    if (statusMessage.value != null) {
                        composer.b0(-1945272431)
                        aa.e3_2.b(
                            statusMessage.value!!,
                            null,
                            textColor,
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
                            384,
                            0,
                            131066
                        )
                        composer.p(false)
                    } else {
                        composer.b0(-1944972134)
                        f1.v2_2.a(
                            androidx.compose.foundation.layout.d_2.h(modifier, 30f),
                            0L,
                            0f,
                            0L,
                            0,
                            0f,
                            composer,
                            6,
                            62
                        )
                        composer.p(false)
                    }
                    // p(true) closes the centered box node and p(false) closes this branch's b0
                    // group.
                    composer.p(true)
                    composer.p(false)
                } else if (optionState is SingleFileOption) {
                    composer.b0(-1620863973)
                    // SingleFileOption carries only videoUrl, so its VariantInfo is built from
                    // that URL alone.
                    val directCallback = VariantInfo(optionState.videoUrl)
                    var updateState = composer.P()
                    if (updateState == empty) {
                        updateState = ClearActionHandler(13)
                        composer.m0(updateState)
                    }
                    showVideoInfoItem(directCallback, true, updateState as () -> Unit)
                    composer.p(false)
                } else {
                    // Any other DownloadOption subtype fails with InvalidStateException(0). Its
                    // group is closed with p(false) before the throw.
                    composer.b0(1748764410)
                    composer.p(false)
                    throw InvalidStateException(0)
                }
                // Closes the group opened by b0 before the option dispatch. On every path here,
                // each b0 is matched by a p(false).
                composer.p(false)
            }
            // Closes the weighted middle node; the button row below is its sibling in the outer
            // column.
            composer.p(true)
            // The buttons follow the same priority as the middle area. With no download,
            // Cancel/Download appear only when an option is selected, and otherwise only b0 and
            // p(false) run. With a download, Close and possibly Open are shown.
            if (uiState.value == null) {
                if (selectedOption.value != null) {
                    // Cancel / download buttons
                    composer.b0(-1115815676)
                    // A Boolean holder is created by i1.b_2.x(false) when the slot is empty. The
                    // row's setter (tag 19) and the Cancel button's setter (tag 20) are both built
                    // over this one holder.
                    var focusState = composer.P()
                    if (focusState == empty) {
                        focusState = i1.b_2.x(false)
                        composer.m0(focusState)
                    }
                    val buttonFocus = focusState as i1.a1<Boolean>
                    var focusSetter = composer.P()
                    if (focusSetter == empty) {
                        focusSetter = DialogStateSetter(buttonFocus, 19)
                        composer.m0(focusSetter)
                    }
                    // The row's focus.a_2.c modifier comes first with d_2.a chained after it; the
                    // Close/Open row uses the same d_2.a alone.
                    val buttonRowModifier = androidx.compose.ui.focus.a_2.c(modifier, focusSetter as (Any?) -> Unit)
                        .a(androidx.compose.foundation.layout.d_2.a)
                    val buttonRowPolicy = g0.e1_2.a(g0.i_2.b, centerVertically, composer, 54)
                    val buttonRowKey = composer.T
                    val buttonRowHash = (buttonRowKey xor (buttonRowKey ushr 32)).toInt()
                    val buttonRowLocals = composer.l()
                    val buttonRowContent = v1.a_2.c(composer, buttonRowModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(emitFactory)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, buttonRowPolicy, setMeasurePolicy)
                    i1.b_2.C(composer, buttonRowLocals, setLocals)
                    if (composer.S || composer.P() != buttonRowHash) {
                        wk.j_2.m(buttonRowHash, composer, buttonRowHash, setKeyHash)
                    }
                    i1.b_2.C(composer, buttonRowContent, setModifier)
                    var focusTracker = composer.P()
                    if (focusTracker == empty) {
                        focusTracker = DialogStateSetter(buttonFocus, 20)
                        composer.m0(focusTracker)
                    }
                    val cancelModifier = androidx.compose.ui.focus.a_2.a(modifier, focusTracker as (Any?) -> Unit)
                    val colorSchemeLocal = aa.e0_2.a
                    val cancelChrome = composer.j(colorSchemeLocal).k()
                    val cancelSelectedChrome = c2.u_2.b
                    // Cancel uses onDismiss as its click action and passes false as the second
                    // argument, where Download passes true. Both read their chrome from
                    // composer.j(colorSchemeLocal).k() and share c2.u_2.b.
                    clickableSurface(
                        cancelModifier,
                        false,
                        onDismiss,
                        null,
                        null,
                        0f,
                        0f,
                        0f,
                        true,
                        0f,
                        0L,
                        0L,
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        cancelChrome,
                        cancelSelectedChrome,
                        ControlMode.cancelContent,
                        composer,
                        100663296,
                        805306368,
                        6,
                        261882
                    )
                    val downloadModifier = androidx.compose.foundation.layout.a_2.p(modifier, padding, 0f, 0f, 0f, 14)
                    val downloadChrome = composer.j(colorSchemeLocal).k()
                    // Kotlin's `or` on Booleans does not short-circuit, so all four composer.f/h
                    // checks run on every pass. A new VideoDownloadAction is stored when any check
                    // returns true or the slot is empty. selectedOption and uiState are passed as
                    // holders and are not part of the check.
                    val downloadPayload = composer.f(onDownload) or composer.h(context) or composer.h(videoInfo) or composer.f(onVariantSelected)
                    var downloadClickHandler = composer.P()
                    if (downloadPayload || downloadClickHandler == empty) {
                        val downloadAction = VideoDownloadAction(onDownload, context, videoInfo, selectedOption, onVariantSelected, uiState)
                        composer.m0(downloadAction)
                        downloadClickHandler = downloadAction
                    }
                    clickableSurface(
                        downloadModifier,
                        true,
                        downloadClickHandler as () -> Unit,
                        null,
                        null,
                        0f,
                        0f,
                        0f,
                        true,
                        0f,
                        0L,
                        0L,
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        downloadChrome,
                        cancelSelectedChrome,
                        ControlMode.downloadContent,
                        composer,
                        100663350,
                        805306368,
                        6,
                        261880
                    )
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.b0(-1108051757)
                    composer.p(false)
                }
            } else {
                // Close / open-file buttons once a download exists
                composer.b0(-1111766983)
                // This row replaces Cancel/Download once a download exists; Close reuses onDismiss
                // and passes a null modifier.
                val completedOpenModifier = androidx.compose.foundation.layout.d_2.a
                val completedOpenRowPolicy = g0.e1_2.a(g0.i_2.b, centerVertically, composer, 54)
                val completedOpenKey = composer.T
                val completedOpenHash = (completedOpenKey xor (completedOpenKey ushr 32)).toInt()
                val completedOpenRowLocals = composer.l()
                val completedOpenRowContent = v1.a_2.c(composer, completedOpenModifier)
                composer.f0()
                if (composer.S) {
                    composer.k(emitFactory)
                } else {
                    composer.p0()
                }
                i1.b_2.C(composer, completedOpenRowPolicy, setMeasurePolicy)
                i1.b_2.C(composer, completedOpenRowLocals, setLocals)
                if (composer.S || composer.P() != completedOpenHash) {
                    wk.j_2.m(completedOpenHash, composer, completedOpenHash, setKeyHash)
                }
                i1.b_2.C(composer, completedOpenRowContent, setModifier)
                val colorSchemeLocal = aa.e0_2.a
                val closeChrome = composer.j(colorSchemeLocal).k()
                val selectedChrome = c2.u_2.b
                clickableSurface(
                    null,
                    true,
                    onDismiss,
                    null,
                    null,
                    0f,
                    0f,
                    0f,
                    true,
                    0f,
                    0L,
                    0L,
                    null,
                    0L,
                    0L,
                    0L,
                    0L,
                    closeChrome,
                    selectedChrome,
                    ControlMode.closeContent,
                    composer,
                    100663344,
                    805306368,
                    6,
                    261881
                )
                val liveStatus = uiState.value
                // The status is passed to i1.b_2.n only when uiState still holds a download whose
                // status is non-null. In either null case liveStatusState stays null and the Open
                // button is not considered.
                val liveStatusFlow = if (liveStatus == null) null else liveStatus.status
                val liveStatusState: i1.p2_2<*>?
                if (liveStatusFlow == null) {
                    composer.b0(-1131183670)
                    composer.p(false)
                    liveStatusState = null
                } else {
                    composer.b0(-1283415785)
                    liveStatusState = i1.b_2.n(liveStatusFlow, composer)
                    composer.p(false)
                }
                if (liveStatusState == null) {
                    composer.b0(-1131060445)
                    composer.p(false)
                } else {
                    composer.b0(-1131060444)
                    val openFile = onOpenFile
                    // Open appears only when the current status value equals
                    // DownloadState.Completed and onOpenFile is non-null; in every other case only
                    // b0 and p(false) run.
                    if (liveStatusState.value == DownloadState.Completed && openFile != null) {
                        composer.b0(765794842)
                        val openChrome = composer.j(colorSchemeLocal).k()
                        // As with Download, `or` runs all three checks. ComposeChrome(…, 12) is
                        // rebuilt when one returns true or the slot is empty, and receives
                        // uiState, the file callback, videoInfo and onDismiss.
                        val openFilePayload = composer.f(openFile) or composer.h(videoInfo) or composer.f(onDismiss)
                        var openFileClickHandler = composer.P()
                        if (openFilePayload || openFileClickHandler == empty) {
                            val openAction = ComposeChrome(uiState, openFile, videoInfo, onDismiss, 12)
                            composer.m0(openAction)
                            openFileClickHandler = openAction
                        }
                        clickableSurface(
                            null,
                            true,
                            openFileClickHandler as () -> Unit,
                            null,
                            null,
                            0f,
                            0f,
                            0f,
                            true,
                            0f,
                            0L,
                            0L,
                            null,
                            0L,
                            0L,
                            0L,
                            0L,
                            openChrome,
                            selectedChrome,
                            ControlMode.openContent,
                            composer,
                            100663344,
                            805306368,
                            6,
                            261881
                        )
                        composer.p(false)
                    } else {
                        composer.b0(767870695)
                        composer.p(false)
                    }
                    composer.p(false)
                }
                // p(true) closes the Close/Open row and p(false) closes its b0 group; the final
                // p(true) below closes the outer column.
                composer.p(true)
                composer.p(false)
            }
            composer.p(true)
        } else {
            // Reached only when composer.S returned false; on such a pass this is the only call
            // made.
            composer.V()
        }
    }

}
