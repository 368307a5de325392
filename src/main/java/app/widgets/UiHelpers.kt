/*
 * Compose helpers draw an arrow pad and a history badge from stacked circle backgrounds, icons and
 * a glow. Alongside them, a depth-first backtracking parser runs each branch's operations on a
 * private copy of the output. It stacks follow-up branches so that the earliest is tried first and
 * returns the first result that ends exactly at the text length. Failing that, it throws one
 * message built from every collected error. A separate check scans annotation ranges against the
 * full text length, and subclasses must supply five abstract span callbacks.
 */
package app.widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.rounded.History
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.controls.BadgeShape
import app.loading.progress.CursorController

abstract class UiHelpers {

    companion object {
        @JvmField
        var cachedBrush: c2.h_2? = null

        @JvmField
        var cachedTextStyle: c2.c_2? = null

        @JvmField
        var cachedColorSpec: e2.b_2? = null

        @JvmStatic
        @Composable
        fun ArrowButtons(state: CursorController) {
            // The 108dp square is shifted by minus half its size (-54dp) on both axes, so the
            // pad's centre sits where its top-left corner would otherwise be placed.
            Column(
                modifier = Modifier.height(108.dp).width(108.dp).offset(x = (-54).dp, y = (-54).dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                ArrowIcon(36.dp, Icons.Filled.KeyboardArrowUp)
                // SpaceBetween pins the left and right arrows to the edges: 36 + 16 + 36 = 88dp of
                // content leaves 20dp, split into two 10dp gaps around the dot.
                Row(
                    modifier = Modifier.width(108.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ArrowIcon(36.dp, Icons.Filled.KeyboardArrowLeft)
                    // Small dot between the left and right arrows
                    Box(
                        modifier = Modifier
                            .size(16.dp)
                            .background(c2.u_2.f.copy(alpha = 0.7f), CircleShape)
                            .border(1.dp, c2.u_2.d.copy(alpha = 0.5f), CircleShape)
                    )
                    ArrowIcon(36.dp, Icons.Filled.KeyboardArrowRight)
                }
                ArrowIcon(36.dp, Icons.Filled.KeyboardArrowDown)
            }
        }

        @JvmStatic
        @Composable
        fun ArrowIcon(size: Dp, icon: ImageVector) {
            // The background and border use the same colours and alphas as the centre dot, so
            // arrows and dot look alike; the null description marks the icon as decorative for
            // accessibility.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(size)
                    .background(c2.u_2.f.copy(alpha = 0.7f), CircleShape)
                    .border(1.dp, c2.u_2.d.copy(alpha = 0.5f), CircleShape),
                tint = c2.u_2.g
            )
        }

        @JvmStatic
        @Composable
        fun HistoryIcon(
            modifier: Modifier,
            spacing: Dp,
            backgroundColor: Color,
            iconColor: Color = c2.u_2.f,
            enabled: Boolean = true,
            alpha: Float = 0.55f,
            glowRadius: Dp = 36.dp
        ) {
            // Children paint in order, so the glow is drawn first, then the clipped badge, then
            // the icon on top.
            Box(
                modifier = modifier.size(spacing),
                contentAlignment = Alignment.Center
            ) {
                Canvas(modifier = Modifier.size(spacing)) {
                    // The radius comes from glowRadius, not spacing, so with the 36dp default and
                    // a spacing under 72dp the circle reaches past the Canvas bounds, which are
                    // not clipped here.
                    drawCircle(color = backgroundColor, radius = glowRadius.toPx(), alpha = alpha)
                }
                Box(
                    modifier = Modifier.size(spacing).clip(BadgeShape).background(backgroundColor)
                )
                // The icon is half of spacing and nudged left and down by a twelfth; for spacing
                // 48dp that is a 24dp icon moved 4dp left and 4dp down.
                Image(
                    painter = rememberVectorPainter(Icons.Rounded.History),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .offset(x = -spacing / 12, y = spacing / 12)
                        .size(spacing / 2.0f),
                    colorFilter = ColorFilter.tint(iconColor)
                )
            }
        }

        // Tries the parse branches depth-first and returns the first output that consumes the whole text
        @JvmStatic
        fun ws.p_2.parseWithBacktracking(
            text: String,
            initialContainer: ws.c_2,
        ): ws.c_2 {
            // List to collect errors from different parsing paths
            val errors = mutableListOf<ws.i_2>()

            // Stack of parse states still to try
            val parseStates = mutableListOf(ws.k_2(initialContainer, this, 0))

            outer@ while (true) {
                // Get next state to try, or exit if none left
                val state = parseStates.removeLastOrNull() ?: break

                // Every sibling branch is pushed with the same output object, so copying on each
                // pop keeps one branch's mutations from leaking into the siblings that start from
                // the same snapshot.
                val output = (state.a as ws.c_2).copy() as ws.c_2
                var position = state.c
                val structure = state.b
                val operations = structure.a
                val followedBy = structure.b

                for (index in 0 until operations.size) {
                    // Each operation returns either the new position as an Int or an error object;
                    // any other type is treated as a broken operation and aborts the whole parse.
                    when (val result = (structure.a[index] as ws.o_2).a(output, text, position)) {
                        is Int -> position = result
                        is ws.i_2 -> {
                            // Collect the error and drop this branch
                            errors.add(result)
                            continue@outer
                        }
                        else -> throw IllegalStateException("Unexpected parse result: $result")
                    }
                }

                // A branch with no follow-ups is a leaf, and it succeeds only if it stopped at the
                // very end of the text; stopping early is recorded as an error at that position.
                if (followedBy.isEmpty()) {
                    if (position == text.length) {
                        return output
                    }
                    errors.add(ws.i_2(position, ws.m_2.f))
                    continue
                }

                // Push the follow-up branches in reverse so the first one is tried first
                for (index in followedBy.size - 1 downTo 0) {
                    parseStates.add(ws.k_2(output, followedBy[index] as ws.p_2, position))
                }
            }

            // Errors are sorted by the position shown in each message, highest first, so the
            // branch that got furthest into the text leads the report.
            errors.sortByDescending { it.a }

            // Determine the error string to throw
            val errorDescription = if (errors.size == 1) {
                "Position ${errors[0].a}: ${errors[0].b()}"
            } else {
                // The capacity of 33 characters per error is only an initial size hint; the
                // builder grows if the messages are longer.
                buildString(errors.size * 33) {
                    errors.joinTo(this, ", ", "Errors: ") { "Position ${it.a}: ${it.b()}" }
                }
            }

            throw ws.j_2(errorDescription)
        }

        // Whether any annotation of the matching kind covers part of the whole text
        @JvmStatic
        fun hasMatchingSpan(annotated: f3.g_2): Boolean {
            val length = annotated.i.length
            val ranges = annotated.f
            if (ranges != null) {
                for (index in 0 until ranges.size) {
                    val range = ranges[index]
                    // A range counts only if its first field is an f3.m_2 and the check on 0, the
                    // text length and the range's two bounds passes; the first such range returns
                    // true, and a null range list yields false.
                    if (range.a is f3.m_2 && f3.h_2.b(0, length, range.b, range.c)) {
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * The abstract callbacks that follow are not implemented or called anywhere in this class, so
     * each concrete subclass must supply all of them.
     */
    abstract fun isEqualValue(
        span: w3.h_2,
        lastValue: Any?,
        element: Any?
    ): Boolean

    abstract fun isSameSpan(
        span: w3.h_2,
        element1: w3.g_2,
        element2: w3.g_2
    ): Boolean

    abstract fun onAdded(
        span: w3.g_2,
        element: w3.g_2
    )

    abstract fun isCompatible(
        span: w3.h_2,
        element: w3.c_2,
        currentElement: w3.c_2
    ): Boolean

    abstract fun onThreadChanged(
        span: w3.g_2,
        newThread: Thread
    )
}
