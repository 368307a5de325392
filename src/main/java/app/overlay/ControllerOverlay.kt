/*
 * Compose helpers draw an on-screen controller pointer with hover and loading rings, plus a few
 * standalone utilities. showStateIcon picks what to render from the controller's input mode; in
 * cursor mode drawController animates the pointer size on hover and adds a progress ring, leaving
 * the pointer itself to drawCursor, which draws either an image or a filled, bordered shape.
 * observeViewParent ties a back-press handler to the composable's lifetime. The remaining
 * functions build a ViewModel by reflection, count a source's entries and merge coroutine
 * contexts.
 */
package app.overlay

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BackHand
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.backpress.FlowBackPressedHandler
import app.loading.progress.CursorController
import app.loading.progress.DrawablePointer
import app.loading.progress.InputMode
import app.loading.progress.ShapedPointer
import app.source.ParsedSource
import app.style.CursorStyle
import app.ui.ContentColorLocal
import app.widgets.UiHelpers
import com.mivodex.zeus.R
import java.lang.reflect.Modifier as JavaModifier
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Composable
fun showStateIcon(
    state: CursorController,
    style: CursorStyle,
    size: Dp,
) {
    // Each mode shows different content: the animated pointer, an arrow-key overlay, or a hand
    // icon with no content description.
    when (state.settings.inputMode.value) {
        InputMode.CURSOR -> {
            drawController(state, style, size)
        }

        InputMode.ARROWS -> {
            UiHelpers.ArrowKeysOverlay(state)
        }

        InputMode.MOUSE -> {
            Icon(Icons.Filled.BackHand, contentDescription = null)
        }
    }
}

@Composable
fun drawCursor(
    modifier: Modifier = Modifier,
    style: CursorStyle,
    size: Dp,
) {
    val context = LocalContext.current
    when (style) {
        is DrawablePointer -> {
            // The size is applied before the offset, so the image keeps its measured size and is
            // only shifted by the style's offsets.
            val modifier2 = modifier.size(size).offset(style.offsetX, style.offsetY)
            Image(
                painterResource(R.drawable.cursor_windows),
                null,
                modifier2,
            )
        }

        is ShapedPointer -> {
            // Centre the shape on the pointer position
            val i = -(size / 2)
            // For a size of 24dp, i is -12dp, which moves the square 12dp up and left so its
            // centre sits on the layout origin.
            val b2 = modifier.size(size).offset(i, i)
            val shape = style.shape
            Box(
                modifier =
                    b2
                        .background(style.backgroundColor, shape)
                        .border(style.borderWidth, style.borderColor, shape),
            )
        }
    }
}

@Composable
fun drawController(
    controller: CursorController,
    style: CursorStyle,
    size: Dp,
) {
    val isHovered = controller.isHovered
    // While hovered, the target is 1.3 times the size, so 24dp grows to 31.2dp; a damping ratio of
    // 0.5 lets the spring overshoot slightly before it settles.
    val cursorSize2 =
        animateDpAsState(
            if (isHovered.value) 1.3f * size else size,
            spring(0.5f, 1500f),
            label = "",
        ).value
    Box {
        drawCursor(style = style, size = cursorSize2)
        // The hover ring takes precedence over the loading ring, so at most one ring is shown. It
        // is 20dp larger than the animated pointer and moved 10dp up and left, so it reaches 10dp
        // past a pointer-sized box at the origin on every side.
        if (isHovered.value && controller.hoverProgress.floatValue > 0.0f) {
            CircularProgressIndicator(
                progress = { controller.hoverProgress.floatValue },
                modifier = Modifier.size(cursorSize2 + 20.dp).offset((-10).dp, (-10).dp),
                color = Color.White,
                strokeWidth = 3.dp,
            )
        } else if (controller.isLoading.value) {
            // Without a progress value this ring is indeterminate, and it is drawn in the theme's
            // accent colour.
            CircularProgressIndicator(
                modifier = Modifier.size(cursorSize2 + 20.dp).offset((-10).dp, (-10).dp),
                color = ContentColorLocal.current.accent,
                strokeWidth = 2.dp,
            )
        }
    }
}

@Composable
fun observeViewParent(
    str: String?,
    clickCallback: (() -> Unit)? = null,
) {
    // remember keeps one handler across recompositions, so observe, register and unregister all
    // act on the same instance.
    val flowVar2 = remember { FlowBackPressedHandler() }
    val that = LocalView.current.parent
    LaunchedEffect(Unit) {
        flowVar2.observe(that)
    }
    val scope = rememberCoroutineScope()
    // The keys are Unit, so registration happens once on entering composition and is undone on
    // leaving it.
    DisposableEffect(Unit) {
        flowVar2.register(scope, str, clickCallback)
        onDispose { flowVar2.unregister() }
    }
}

/**
 * Needs a public no-argument constructor; a missing or non-public constructor and the
 * instantiation errors caught below are each rethrown as a RuntimeException naming the class.
 */
fun instantiateViewModel(cls: Class<*>): ViewModel {
    val constructor =
        try {
            cls.getDeclaredConstructor()
        } catch (e3: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $cls", e3)
        }
    if (!JavaModifier.isPublic(constructor.modifiers)) {
        throw RuntimeException("Cannot create an instance of $cls")
    }
    try {
        val newInstance = constructor.newInstance()!!
        // The cast throws ClassCastException when the new object is not a ViewModel.
        return newInstance as ViewModel
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $cls", e)
    } catch (e2: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $cls", e2)
    }
}

fun ParsedSource.countEntries(): Int {
    return entries().size
}

fun combineContexts(base: CoroutineContext, context: CoroutineContext): CoroutineContext {
    // An empty context would add nothing, so base is returned as it is.
    if (context === EmptyCoroutineContext) {
        return base
    }
    // Adding an element replaces any element with the same key, so elements of context override
    // those in base.
    return context.fold(base) { acc, element -> acc + element }
}
