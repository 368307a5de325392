/*
 * Supplies Compose UI pieces and small standalone helpers. VerticalGrid turns a GridState and a
 * GridScope content lambda into a LazyLayout, with scrolling, accessibility semantics and
 * beyond-bounds handling; ScrollPositionUpdater keeps its scroll anchor in step with changed
 * content. ProvideSlotHost and rememberSlotHost create a SlotHost, expose it through a composition
 * local and dispose it when it leaves composition. TextInputRow draws a bordered row that is
 * either an editable single-line field or a read-only clickable label. The rest are plain
 * functions: ClassId builders, a map inverter, span replacement, an annotation proxy factory,
 * themed resource lookups, a font-scale check and a view-model accessor.
 */
package app.service

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.indexForKey
import androidx.compose.ui.semantics.scrollBy
import androidx.compose.ui.semantics.scrollToIndex
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.verticalScrollAxisRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.field.InputFieldStyle
import app.grid.GridBeyondBoundsState
import app.grid.GridIntervalContent
import app.grid.GridItemProvider
import app.grid.GridMeasurePolicy
import app.grid.GridScope
import app.grid.GridSemanticState
import app.grid.GridSlotsProvider
import app.grid.GridState
import app.gridbounds.BeyondBoundsModifier
import app.input.InputTextField
import app.scroll.ScrollBehavior
import app.scroll.ScrollBehaviorAdapter
import app.slot.SlotDefaults
import app.state.InputState
import app.main.ZeusAppViewModel
import i1.v0_2
import kotlinx.coroutines.launch
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import zq.i_2

@Composable
fun VerticalGrid(
    modifier: Modifier,
    state: GridState,
    slots: GridSlotsProvider,
    contentPadding: PaddingValues,
    userScrollEnabled: Boolean,
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    scrollBehavior: ScrollBehavior,
    content: GridScope.() -> Unit,
) {
    // Wrapping content in updated state lets the derived states below always read the newest
    // lambda, while itemProvider is rebuilt only when state changes.
    val latestContent = rememberUpdatedState(content)
    val itemProvider = remember(state) {
        val intervalContentState = derivedStateOf(v0_2.M) { GridIntervalContent(latestContent.value) }
        val itemProviderState = derivedStateOf(v0_2.M) { GridItemProvider(state, intervalContentState.value) }
        // Handing out the property reference rather than the value means each caller reads the
        // derived state at call time, so the reads are tracked wherever they occur, such as in
        // measurement.
        itemProviderState::value
    }
    val semanticState = remember(state, false) { GridSemanticState(state) }
    // The literal false and true keys never change, so the policy is rebuilt only when one of the
    // real arguments changes.
    val measurePolicy = remember(state, slots, contentPadding, false, true, horizontalArrangement, verticalArrangement) {
        GridMeasurePolicy(contentPadding, itemProvider, slots, state, verticalArrangement, horizontalArrangement)
    }
    // This flag is set on every composition, before the scroll anchor is adjusted.
    state.isComposed = true
    ScrollPositionUpdater(itemProvider, state)
    val orientation = Orientation.Vertical
    val coroutineScope = rememberCoroutineScope()
    val semanticsModifier = remember(itemProvider, semanticState, orientation, userScrollEnabled) {
        val indexForKeyMapping: (Any) -> Int = { key -> itemProvider().getIndex(key) }
        val accessibilityScrollState = ScrollAxisRange(
            value = { semanticState.scrollOffset },
            maxValue = { semanticState.maxScrollOffset },
        )
        // Only the vertical delta is used; the coroutine is launched and true is returned at once,
        // without waiting for the scroll to finish.
        val scrollByAction: ((Float, Float) -> Boolean)? = if (userScrollEnabled) {
            { _, y ->
                coroutineScope.launch { semanticState.scrollBy(y) }
                true
            }
        } else null
        // With user scrolling off, both accessibility scroll actions are left unset rather than
        // reporting failure.
        val scrollToIndexAction: ((Int) -> Boolean)? = if (userScrollEnabled) {
            { index ->
                coroutineScope.launch { semanticState.scrollToItem(index) }
                true
            }
        } else null
        // Both row and column counts are given as -1.
        val info = CollectionInfo(-1, -1)
        Modifier.semantics {
            indexForKey(indexForKeyMapping)
            verticalScrollAxisRange = accessibilityScrollState
            if (scrollByAction != null) scrollBy(action = scrollByAction)
            if (scrollToIndexAction != null) scrollToIndex(action = scrollToIndexAction)
            collectionInfo = info
        }
    }
    val layoutDirection = LocalLayoutDirection.current
    val beyondBoundsState = remember(state) { GridBeyondBoundsState(state) }
    val beyondBoundsModifier = remember(state, beyondBoundsState, false, layoutDirection, orientation) {
        BeyondBoundsModifier(beyondBoundsState, state.beyondBoundsInfo, layoutDirection, orientation)
    }
    // Remeasurement and await-layout hooks are attached first, then semantics, clipping,
    // beyond-bounds handling and finally scrolling.
    LazyLayout(
        itemProvider = itemProvider,
        modifier = modifier
            .then(state.remeasurementModifier)
            .then(state.awaitLayoutModifier)
            .then(semanticsModifier)
            .clipScrollableContainer(orientation)
            .then(beyondBoundsModifier)
            .scrollable(
                state = state,
                orientation = orientation,
                enabled = userScrollEnabled,
                reverseDirection = ScrollableDefaults.reverseDirection(LocalLayoutDirection.current, orientation, false),
                flingBehavior = ScrollBehaviorAdapter(scrollBehavior, userScrollEnabled),
            ),
        prefetchState = state.prefetchState,
        measurePolicy = measurePolicy,
    )
}

@Composable
fun ProvideSlotHost(modifier: Modifier, local: ProvidableCompositionLocal<SlotHost>, content: @Composable () -> Unit) {
    // Nothing in this function writes the overlay, so it starts as null and stays that way unless
    // the host changes it.
    val overlay = remember { mutableStateOf<Any?>(null, v0_2.z) }
    val host = rememberSlotHost(SlotDefaults.content)
    CompositionLocalProvider(local provides host) {
        // Inside the Box the host's content comes after content(), so it is placed on top of it.
        Box(modifier) {
            content()
            host.Content(overlay)
        }
    }
}

// Keeps the first visible item in place when the item it pointed to has moved.
@Composable
fun ScrollPositionUpdater(itemProvider: () -> GridItemProvider, state: GridState) {
    val provider = itemProvider()
    if (provider.intervalContent.intervals.size > 0) {
        // Reading the index without observation keeps this composable from recomposing on every
        // scroll; only changes to the item provider cause it to run again.
        val index = Snapshot.withoutReadObservation { state.scrollPosition.index.intValue }
        // With no intervals there is nothing to anchor to, so the update is skipped.
        state.updateScrollPosition(provider, index)
    }
}

@Composable
fun TextInputRow(
    modifier: Modifier,
    onClick: (() -> Unit)?,
    value: String,
    onValueChange: (String) -> Unit,
    leadingContent: (@Composable () -> Unit)?,
    trailingContent: (@Composable () -> Unit)?,
    shape: Shape,
    style: InputFieldStyle,
    inputState: InputState,
    textStyle: TextStyle,
    onSubmit: () -> Unit,
    focusEnabled: Boolean,
) {
    val isFocused = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Hides the keyboard and clears focus before calling onSubmit, so the caller sees the field
    // already unfocused.
    val submit: () -> Unit = {
        keyboardController?.hide()
        inputState.clearFocus()
        onSubmit()
    }
    // onFocusChanged sits before focusable so it observes the focus state of this row;
    // focusEnabled set to false makes the row unable to take focus.
    var rowModifier = modifier
        .onFocusChanged { isFocused.value = it.isFocused }
        .focusProperties { this.canFocus = focusEnabled }
        .focusable()
    if (onClick != null) {
        rowModifier = rowModifier
            .clickable { onClick() }
            .pointerInput(onClick) { detectTapGestures { onClick() } }
    }
    Row(
        modifier = rowModifier
            .border(
                style.borderWidth,
                if (isFocused.value) style.focusedBorderColor else style.unfocusedBorderColor,
                shape
            )
            .background(
                if (isFocused.value) style.focusedBackgroundColor else style.unfocusedBackgroundColor,
                shape
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spacer appears only when there is leading content, so a row without it starts with
        // no gap.
        if (leadingContent != null) {
            Spacer(Modifier.size(8.dp))
        }
        leadingContent?.invoke()
        if (onClick != null) {
            // Read-only: the value is shown as text and taps go to onClick.
            Text(
                text = value,
                modifier = Modifier.weight(1f).padding(start = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle,
            )
        } else {
            InputTextField(
                Modifier.weight(1f),
                value,
                onValueChange,
                1,
                horizontalPadding = 0.dp,
                singleLine = true,
                keyboardActions = KeyboardActions(
                    onDone = { submit() },
                    onGo = { submit() },
                    onNext = { submit() },
                    onSend = { submit() },
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                ),
                enabled = true,
                inputState = inputState,
            )
        }
        trailingContent?.invoke()
        if (trailingContent != null) {
            Spacer(Modifier.size(8.dp))
        }
    }
}

fun baseClassId(name: String): ClassId = ClassId(i_2.a, Name.identifier(name))

fun tertiaryClassId(name: String): ClassId = ClassId(i_2.c, Name.identifier(name))

// Swaps keys and values.
@Suppress("UNCHECKED_CAST")
fun <K, V> inverseMap(map: LinkedHashMap<K, V>): LinkedHashMap<V, K> =
    map.entries.associate { it.value to it.key } as LinkedHashMap<V, K>

fun suffixedClassId(name: Name): ClassId {
    val suffixId = i_2.m
    // Appends the suffix class's short name to the given name and uses the suffix class's package;
    // for example "Foo" with a suffix class named "Bar" gives "FooBar".
    return ClassId(suffixId.packageFqName, Name.identifier(name.asString() + suffixId.shortClassName.asString()))
}

fun secondaryClassId(name: String): ClassId = ClassId(i_2.b, Name.identifier(name))

/**
 * Prefixes the short name with "U" in package i_2.a, so a class whose short name is "Int" becomes
 * "UInt"; the input's own package is not used.
 */
fun unsignedClassId(classId: ClassId): ClassId =
    ClassId(i_2.a, Name.identifier("U" + classId.shortClassName.asString()))

// Sets the span, first removing spans of the same class with the same range and flags.
fun setSpanReplacing(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
    // getSpans returns every span of that class that touches the range; only exact matches on
    // start, end and flags are removed. For example, a span already set on 2 to 5 with
    // SPAN_EXCLUSIVE_EXCLUSIVE is replaced, while one on 2 to 6 or with other flags is kept.
    for (existing in builder.getSpans(start, end, span.javaClass)) {
        if (builder.getSpanStart(existing) == start &&
            builder.getSpanEnd(existing) == end &&
            builder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) {
            builder.removeSpan(existing)
        }
    }
    builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

@Composable
fun rememberSlotHost(content: @Composable () -> Unit): SlotHost {
    // A new content lambda instance yields a new host; DisposableEffect keyed on that host then
    // disposes the previous one, and also disposes the host when it leaves composition.
    val host = remember(content) { SlotHost(content) }
    DisposableEffect(host) {
        onDispose { host.dispose() }
    }
    return host
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> createAnnotationInstance(annotationClass: Class<T>, values: Map<String, Any>, methods: List<Method>): T {
    // Each entry adds (127 * name hash) xor value hash; the lazy delegate computes this once, on
    // first use.
    val hashCode by lazy { values.entries.sumOf { (127 * it.key.hashCode()) xor it.value.hashCode() } }
    val toString by lazy {
        "@" + annotationClass.canonicalName + values.entries.joinToString(", ", "(", ")") { "${it.key}=${it.value}" }
    }
    val result = Proxy.newProxyInstance(
        annotationClass.classLoader,
        arrayOf(annotationClass),
        InvocationHandler { _, method, args ->
            when (method.name) {
                "annotationType" -> annotationClass
                "toString" -> toString
                "hashCode" -> hashCode
                else -> if (method.name == "equals" && args?.size == 1) {
                    val other = args[0]
                    // Equal when the other object is an instance of the annotation type and every
                    // listed method returns a value equal to the stored one; a method with no
                    // stored value must return null to match.
                    annotationClass.isInstance(other) && methods.all { values[it.name] == it.invoke(other) }
                } else {
                    // Any other method returns the stored value for its name, or null when the map
                    // has no entry.
                    values[method.name]
                }
            }
        }
    )
    return result as T
}

fun getColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
    if (array.hasValue(index)) {
        // getResourceId returns 0 when the attribute is not a resource reference, such as an
        // inline color, and in that case the helper is skipped.
        val resourceId = array.getResourceId(index, 0)
        if (resourceId != 0) {
            val list = h4.a_2.e(context, resourceId)
            if (list != null) {
                return list
            }
        }
    }
    // Also reached when the attribute is missing or the helper returns null, so the array's own
    // lookup has the final say.
    return array.getColorStateList(index)
}

fun getTintColorStateList(context: Context, tintArray: gl.a_2, index: Int): ColorStateList? {
    // The z value is cast to TypedArray only to test the attribute and read its resource id; the
    // fallback goes through the tint array itself.
    val wrapped = tintArray.z as TypedArray
    if (wrapped.hasValue(index)) {
        val resourceId = wrapped.getResourceId(index, 0)
        if (resourceId != 0) {
            val list = h4.a_2.e(context, resourceId)
            if (list != null) {
                return list
            }
        }
    }
    return tintArray.z(index)
}

fun getDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, 0)
        if (resourceId != 0) {
            // A non-zero resource id is tried through the helper first, and its drawable is
            // returned if it is non-null.
            val drawable = tt.d_2.o(context, resourceId)
            if (drawable != null) {
                return drawable
            }
        }
    }
    // Reached when the attribute is absent, is not a resource reference, or the helper returned
    // null.
    return array.getDrawable(index)
}

fun isLargeFontScale(context: Context): Boolean =
    context.resources.configuration.fontScale >= 1.3f

@Composable
fun appViewModel(): ZeusAppViewModel = viewModel<ZeusAppViewModel>(factory = t5.d_2 { ZeusAppViewModel() })
