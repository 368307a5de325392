/*
 * Static Compose and Android helpers: a composable that hosts an Android view inside a focusable,
 * bordered container; a converter from keyboard option codes to Android input-type bits; a
 * constraint-size calculation; a lookup that resolves a found video to a download record; and a
 * filler for Android autofill view structures built from a layout node's semantics. The text field
 * keeps its hosted view in remembered state that the view factory, the update callback and a
 * launched focus effect all share. The video lookup creates the shared VideoDownloadManager on
 * first use, asks it by URL, and only then falls back to the repository. The autofill filler reads
 * the node's own properties, then a merged copy that folds in descendants, and writes the results
 * into the structure in an order where later class names replace earlier ones.
 */
package app.download3

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import sorting.t_2
import com.common.videofinder.VideoInfo
import app.ui5.d5_2
import app.ui5.k3_2
import app.ui5.x_2
import app.video.repository.VideosRepository
import java.io.File
import u2.g1_2
import u2.h0_2
import app.db.entity.Video
import app.coroutines2.j0_2
import w1.o_2
import app.download4.VideoDownloadManager
import app.download4.VideoDownload

abstract class ComposeVideoSupport {

    /**
     * Subclasses choose from items by key; the contract on the returned list is set by each
     * implementation.
     */
    abstract fun select(key: String, items: List<*>): List<*>

    companion object {
        // Has no backing field: every read and write goes straight to
        // VideoSupportFlag.initialized, so all holders see one shared flag.
        var initialized: Boolean get() = VideoSupportFlag.initialized; set(value) { VideoSupportFlag.initialized = value }

        /**
         * Text field that hosts an Android EditText inside a bordered, focusable container
         * with optional leading and trailing content.
         */
        @Composable
        @JvmStatic
        fun AndroidTextField(
            modifier: Modifier,
            value: String,
            onValueChange: (String) -> Unit,
            maxLines: Int,
            shape: Shape = k3_2.a.current.d,
            borderWidth: Dp = 2.dp,
            enabled: Boolean,
            keyboardActions: o0.n0_2,
            placeholder: String? = null,
            leadingIcon: (@Composable () -> Unit)? = null,
            trailingIcon: (@Composable () -> Unit)? = null,
            keyboardOptions: o0.o0_2,
            colors: d5_2,
            isError: Boolean = false,
            label: String? = null,
            requestFocus: Boolean,
            focusRequester: a2.v_2?,
        ) {
            // focusApplied and focusRequested are handed to both the focus effect and the view
            // factory, so they share this state across recompositions.
            val focusApplied = remember { mutableStateOf(false) }
            val focusRequested = remember { mutableStateOf(false) }
            val context = LocalContext.current
            val scope = rememberCoroutineScope()
            val focused = remember { mutableStateOf(false) }
            // The caller's requester is used when one is given; otherwise a remembered local one
            // is attached to the modifier chain.
            val requester = focusRequester ?: remember { a2.v_2() }
            // Starts as null and is filled by the view factory; the focus effect and the update
            // callback read it from here.
            val editText = remember { mutableStateOf<View?>(null) }

            // Rebuilt only when requestFocus changes, so a new flag yields a new effect block and
            // restarts the LaunchedEffect below.
            val focusEffect = remember(requestFocus) {
                app.compose.EffectBlocks(editText, requestFocus, focusApplied, focusRequested, null, 2)
            }
            // The effect restarts when focusRequested.value changes or when editText.value moves
            // from null to the created view, so focus work can run once the view exists.
            LaunchedEffect(focusRequested.value, editText.value, focusEffect)

            val backDispatcher = e.n_2.a()?.a()
            // Keyed on the dispatcher, so the callback is rebuilt if the dispatcher returned by
            // e.n_2 changes.
            val dispatcherCallback = remember(backDispatcher) { app.compose4.DispatcherCallbacks(0, backDispatcher) }
            val focusCallback = remember { app.ui.tv.StateCallbacks(focusRequested, focused, 2) }
            val propertiesCallback = remember { app.player.ComposeCallbacks(25) }

            // The callbacks and the requester are chained around the caller's modifier before the
            // background, so the background colour follows focused.value: colors.e when focused,
            // otherwise colors.f.
            var fieldModifier = androidx.compose.ui.focus.a_2.b(
                androidx.compose.ui.focus.a_2.a(
                    androidx.compose.ui.focus.a_2.c(m2.c_2.O(modifier, dispatcherCallback), focusCallback),
                    propertiesCallback
                ),
                requester
            ).background(if (focused.value) colors.e else colors.f, shape)

            // With borderWidth 0.dp or less no border is drawn, and the error and focus colours
            // below never show.
            if (borderWidth > 0.dp) {
                // Error wins over focus: a focused field with isError true still gets colors.o.
                val borderColor = if (isError) {
                    colors.o
                } else if (focused.value) {
                    x_2.a.current.q
                } else {
                    colors.m
                }
                fieldModifier = fieldModifier.border(borderWidth, borderColor, shape)
            }

            // Single-line fields use one content alignment and multi-line fields another, so
            // switching maxLines between 1 and 2 moves the content.
            Box(modifier = fieldModifier, contentAlignment = if (maxLines == 1) v1.c_2.N else v1.c_2.f) {
                Row(verticalAlignment = v1.c_2.T) {
                    leadingIcon?.invoke()
                    // Every input the factory captures is a key, so changing any of them, value
                    // included, gives AndroidView a new factory object.
                    val factory = remember(
                        colors, label, value, placeholder, keyboardOptions, enabled, maxLines,
                        requestFocus, context, scope, onValueChange, keyboardActions
                    ) {
                        app.compose4.EditTextFactory(
                            colors, label, editText, value, placeholder, keyboardOptions, enabled, maxLines,
                            requestFocus, focusRequested, context, scope, onValueChange, keyboardActions
                        )
                    }
                    // Keyed on value, so each new text gives AndroidView a new update object;
                    // AndroidView runs update after creating the view and again whenever update
                    // changes.
                    val update = remember(value) { app.compose4.EditTextUpdate(value, editText, 0) }
                    // The weight takes the row space left after the icons; start padding shrinks
                    // from 8.dp to 4.dp when a leading icon is present.
                    AndroidView(
                        factory = factory,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = if (leadingIcon != null) 4.dp else 8.dp, end = 8.dp, bottom = 4.dp),
                        update = update,
                    )
                    trailingIcon?.invoke()
                }
            }
        }

        /** Convert keyboard options to an Android input type. */
        @JvmStatic
        fun toInputType(options: o0.o0_2): Int {
            var inputType = when (options.c) {
                5 -> 17 // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_URI
                6 -> 33 // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                8 -> 18 // TYPE_CLASS_NUMBER | TYPE_NUMBER_VARIATION_PASSWORD
                7 -> 129 // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
                3 -> 2 // TYPE_CLASS_NUMBER
                else -> 1 // TYPE_CLASS_TEXT
            }

            // Only the text class takes the autocorrect and capitalization flags.
            if ((inputType and 0xF) != 1) {
                // Number-class results leave here unchanged, e.g. options.c 3 gives 2 and
                // options.c 8 gives 18, because their low four bits are 2, not 1.
                return inputType
            }

            // A null options.b counts as true, so auto-correct is on unless it is switched off
            // explicitly.
            if (options.b ?: true) {
                inputType = inputType or 0x8000 // TYPE_TEXT_FLAG_AUTO_CORRECT
            }

            // Capitalization flags
            return when (options.a) {
                // Worked example: options.c 5, options.b null, options.a 2 gives 17 or 0x8000 or
                // 0x2000, which is 40977.
                1 -> inputType or 0x1000 // TYPE_TEXT_FLAG_CAP_CHARACTERS
                2 -> inputType or 0x2000 // TYPE_TEXT_FLAG_CAP_WORDS
                3 -> inputType or 0x4000 // TYPE_TEXT_FLAG_CAP_SENTENCES
                else -> inputType
            }
        }

        // Builds a packed constraint value from the incoming one; the main axis is fixed only when
        // min and max differ, and the cross axis is taken over unchanged.
        @JvmStatic
        fun computeConstraintSize(
            constraintSize: Long,
            fillWidth: Boolean,
            columns: Int,
            strokeWidthPx: Float
        ): Long {
            // The upper bound from r3.a_2.h is used only when fillWidth is set or columns is 2, 4
            // or 5, and r3.a_2.d also holds; in every other case the bound is Int.MAX_VALUE.
            val mainAxisMaxSize = if ((fillWidth || columns == 2 || columns == 4 || columns == 5) &&
                r3.a_2.d(constraintSize)
            ) {
                r3.a_2.h(constraintSize)
            } else {
                Int.MAX_VALUE
            }
            val mainAxisMinSize = r3.a_2.j(constraintSize)
            // When min and max are equal there is only one allowed size, so the du.b_2.n call on
            // the stroke width is skipped.
            val mainAxisSize = if (mainAxisMinSize != mainAxisMaxSize) {
                du.b_2.n(o0.k0_2.n(strokeWidthPx), mainAxisMinSize, mainAxisMaxSize)
            } else {
                mainAxisMaxSize
            }
            val crossAxisSize = r3.a_2.g(constraintSize)
            return mp.a_2.E(0, mainAxisSize, 0, crossAxisSize)
        }

        /**
         * Find a playable video for a VideoInfo.
         * Checks the cache first, then looks up the video by its source URL in the repository.
         */
        @JvmStatic
        fun findVideoForInfo(videosRepository: VideosRepository, video: VideoInfo): VideoDownload? {
            // Double-checked creation: the second null test inside the lock stops two threads from
            // both building a VideoDownloadManager.
            if (VideoDownloadManager.instance == null) {
                synchronized(VideoDownloadManager::class.java) {
                    if (VideoDownloadManager.instance == null) {
                        VideoDownloadManager.instance = VideoDownloadManager(0)
                    }
                }
            }
            val cache = VideoDownloadManager.instance!!
            // The manager is asked first by video.url; a hit returns at once and the repository is
            // never queried.
            val cached = cache.getDownload(video.url)
            if (cached != null) {
                return cached
            }
            // Without a sourceUrl there is nothing to look up in the repository, and the result is
            // null.
            val sourceUrl = video.sourceUrl
            if (sourceUrl != null) {
                val uri = Uri.parse(sourceUrl)
                if (uri != null) {
                    val entry = videosRepository.getVideoByUrl(uri)
                    if (entry != null) {
                        // A repository hit still goes through getCachedVideo, so the result can be
                        // null even when the entry exists.
                        return getCachedVideo(entry)
                    }
                }
            }
            return null
        }

        /** Moved to [CachedVideoLookup]; handed on for findVideoForInfo. */
        @JvmStatic
        fun getCachedVideo(video: Video): VideoDownload? = CachedVideoLookup.getCachedVideo(video)

        /** Populate an Android autofill [ViewStructure] from a layout node's semantics. */
        @JvmStatic
        fun populateAutofillStructure(
            structure: ViewStructure,
            layoutNode: h0_2,
            autofillId: AutofillId,
            packageName: String,
            rectManager: d3.a_2,
        ) {
            // These locals collect values from the node's own properties; everything written to
            // the structure happens after both property passes.
            var contentDataType: w1.e_2? = null
            var isEditable = false
            var toggleState: e3.a_2? = null
            var contentType: o_2? = null
            var selected: Boolean? = null
            var role: c3.h_2? = null
            var isPassword = false
            var maxTextLength: Int? = null
            var editableText: f3.g_2? = null

            val properties = layoutNode.x()?.f
            if (properties != null) {
                val keys = properties.b
                val values = properties.c
                val metadata = properties.a
                // Each metadata word covers eight slots; the final word is not scanned, so
                // lastIndex is the last word that is.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Skip groups without occupied slots
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Worked example: with lastIndex 3, words 0 to 2 give count 8, since i
                            // minus lastIndex is negative and its inverse has a zero top bit; word
                            // 3 gives count 7, since 0 inverted is -1 and -1 ushr 31 is 1.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A low byte under 128 marks a filled slot; the key and value for
                                // it sit at eight times the word index plus the byte position.
                                if ((slot and 0xffL) < 128L) {
                                    val index = (i shl 3) + j
                                    val value = values[index]
                                    when (keys[index] as c3.w_2) {
                                        t_2.r -> contentDataType = value as w1.e_2
                                        t_2.a -> {
                                            val description = vo.o_2.R(value as List<*>) as String?
                                            if (description != null) {
                                                structure.setContentDescription(description)
                                            }
                                        }
                                        t_2.q -> contentType = value as o_2
                                        t_2.E -> editableText = value as f3.g_2
                                        t_2.k -> structure.setFocused(value as Boolean)
                                        t_2.N -> maxTextLength = value as Int
                                        // The password flag comes from the key being present; its
                                        // value is never read.
                                        t_2.J -> isPassword = true
                                        t_2.x -> role = value as c3.h_2
                                        t_2.H -> selected = value as Boolean
                                        t_2.I -> toggleState = value as e3.a_2
                                        c3.j_2.b -> structure.setClickable(true)
                                        c3.j_2.c -> structure.setLongClickable(true)
                                        c3.j_2.v -> structure.setFocusable(true)
                                        c3.j_2.j -> isEditable = true
                                    }
                                }
                                // Shifting by 8 moves the next slot's byte into the low position
                                // for the following j.
                                slot = slot shr 8
                            }
                            // A count under 8 only happens on word lastIndex, so the scan ends
                            // there.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            }

            // Merge the semantics of descendants when this node merges them
            var mergedConfig = layoutNode.x()
            // Descendants are merged only when z is set and M is not; merging works on the copy
            // from a(), so the node's own configuration is left as it was.
            if (mergedConfig != null && mergedConfig.z && !mergedConfig.M) {
                mergedConfig = mergedConfig.a()
                // The stack starts with the node's n() entries; each child whose config has z
                // unset is merged, and its own n() entries are pushed only when its M is unset.
                val stack = v.c0_2(((layoutNode.n() as k1.b_2).i as k1.e_2).z)
                stack.b(layoutNode.n())
                while (stack.h()) {
                    val child = stack.j(stack.b - 1) as h0_2
                    val childConfig = child.x()
                    if (childConfig != null && !childConfig.z) {
                        mergedConfig.d(childConfig)
                        if (!childConfig.M) {
                            stack.b(child.n())
                        }
                    }
                }
            }

            var textList: List<*>? = null
            // This second pass reads the merged copy, so the disabled flag and the text list can
            // come from merged descendants; with no merging it is the node's own configuration.
            val mergedProperties = mergedConfig?.f
            if (mergedProperties != null) {
                val keys = mergedProperties.b
                val values = mergedProperties.c
                val metadata = mergedProperties.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    val index = (i shl 3) + j
                                    val value = values[index]
                                    when (keys[index] as c3.w_2) {
                                        // Only the disabled case is written; a node without this
                                        // key keeps the structure's default.
                                        t_2.i -> structure.setEnabled(false)
                                        t_2.A -> textList = value as List<*>
                                    }
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            }

            // The structure gets -1 as its id when v() is null, and the node's i otherwise.
            val virtualId = if (layoutNode.v() == null) -1 else layoutNode.i
            w1.h_2.c(structure, autofillId, virtualId)
            structure.setId(virtualId, packageName, null, null)

            // Data type or editability gives autofill type 1 before a toggle state is considered;
            // a node with neither gets no type.
            val autofillType: Int? = if (contentDataType != null || isEditable) {
                1
            } else if (toggleState != null) {
                2
            } else {
                null
            }
            if (autofillType != null) {
                w1.h_2.d(structure, autofillType)
            }

            if (contentType != null) {
                val hints = AutofillSupport.hintsOf(contentType)
                if (hints != null) {
                    w1.h_2.b(structure, hints)
                }
            }

            rectManager.a.A(layoutNode.i, w1.p_2(structure))

            if (selected != null) {
                structure.setSelected(selected)
            }

            // A toggle state decides the checked state; otherwise selected is used, unless role.a
            // is 4, in which case the node is not marked checkable.
            if (toggleState != null) {
                structure.setCheckable(true)
                structure.setChecked(toggleState == e3.a_2.On)
            } else if (selected != null && (role == null || role.a != 4)) {
                structure.setCheckable(true)
                structure.setChecked(selected)
            }

            // The !! throws if no hints exist for w1.n_2.b; a password field is one with the
            // password key or with a contentType whose hints match that first hint.
            val passwordHint = vo.m_2.I(AutofillSupport.hintsOf(w1.n_2.b)!!) as String
            val hints = if (contentType != null) AutofillSupport.hintsOf(contentType) else null
            val hasPasswordHint = hints != null && vo.m_2.q(passwordHint, hints)
            val isPasswordField = isPassword || hasPasswordHint
            if (isPasswordField) {
                w1.h_2.f(structure)
            }

            // The node is VISIBLE when R0() returns false and INVISIBLE when it returns true.
            structure.setVisibility(if (!(layoutNode.n0.e as g1_2).R0()) View.VISIBLE else View.INVISIBLE)

            // Each item's text gets a trailing newline, so items "a" and "b" give "a\nb\n".
            if (textList != null) {
                var text = ""
                for (i in 0 until textList.size) {
                    val item = textList[i] as f3.g_2
                    text = text + item.i + '\n'
                }
                structure.setText(text)
                structure.setClassName("android.widget.TextView")
            }

            // The role class name is used only when the n() collection is empty, and it replaces
            // the TextView name set just above.
            if ((layoutNode.n() as k1.b_2).isEmpty() && role != null) {
                val className = j0_2.E(role.a)
                if (className != null) {
                    structure.setClassName(className)
                }
            }

            // EditText is set last, so editable nodes end up with it whatever the text list or
            // role chose.
            if (isEditable) {
                structure.setClassName("android.widget.EditText")
                // maxTextLength is handed on only from API 28 up.
                if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
                    f2.m_2.C(structure, maxTextLength)
                }
                // The current text is set only for editable nodes that carried the editable-text
                // key.
                if (editableText != null) {
                    w1.h_2.e(structure, w1.h_2.a(editableText.i))
                }
                if (isPasswordField) {
                    w1.h_2.g(structure)
                }
            }
        }
    }
}
