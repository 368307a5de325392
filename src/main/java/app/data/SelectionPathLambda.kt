/*
 * Builds one of two per-paragraph callbacks, chosen by which constructor ran: the one taking a
 * Long first sets kind 1, the other sets kind 0. Kind 0 draws a path shifted by the layout offset
 * and shifts the canvas back afterwards. Kind 1 fills a float array with four numbers per selected
 * character for one paragraph. It shares two counters with the calls for other paragraphs: index.f
 * is the next free slot in the array and layoutResult.f is the vertical offset built up so far.
 * Each call advances both, so paragraphs have to be passed in order.
 */
package app.data

import android.text.Layout
import java.io.Serializable

class SelectionPathLambda : kp.k_2 {
    @JvmField val kind: Int
    @JvmField val offset: Long
    @JvmField val values: Any
    @JvmField val ref: Serializable
    @JvmField val extra: Any

    constructor(
        xyOffset: Long,
        pathPoints: FloatArray,
        index: kotlin.jvm.internal.a0_2,
        layoutResult: kotlin.jvm.internal.z_2
    ) {
        this.kind = 1
        this.offset = xyOffset
        this.values = pathPoints
        this.ref = index
        this.extra = layoutResult
    }

    constructor(
        layoutResult: b2.c_2,
        path: kotlin.jvm.internal.c0_2,
        xOffset: Long,
        drawTransformScope: c2.o_2
    ) {
        this.kind = 0
        this.values = layoutResult
        this.ref = path
        this.offset = xOffset
        this.extra = drawTransformScope
    }

    override fun invoke(p: Any): Any {
        when (kind) {
            0 -> {
                val layoutResult = values as b2.c_2
                val path = ref as kotlin.jvm.internal.c0_2
                val xOffset = offset
                val drawTransformScope = extra as c2.o_2
                val drawTransform = p as u2.j0_2
                drawTransform.b()
                val horizontalOffset = layoutResult.a
                val verticalOffset = layoutResult.b
                val canvasTrans: e2.b_2 = drawTransform.f
                (canvasTrans.i.i as pm.c_2).N(horizontalOffset, verticalOffset)
                try {
                    cc.j_2.f(drawTransform, path.f as c2.h_2, xOffset, 0L, 0f, drawTransformScope, 0, 890)
                } finally {
                    (canvasTrans.i.i as pm.c_2).N(-horizontalOffset, -verticalOffset)
                }
            }
            else -> {
                val pathPoints = values as FloatArray
                val index = ref as kotlin.jvm.internal.a0_2
                val layoutResult = extra as kotlin.jvm.internal.z_2
                val lineMetrics = p as f3.q_2
                val start = lineMetrics.b
                val paragraph = lineMetrics.a
                val end = lineMetrics.c
                val xyOffset = offset
                // The range is clamped to this paragraph. The start is the larger of lineMetrics.b
                // and f3.l0_2.f(xyOffset); the end is the smaller of lineMetrics.c and
                // f3.l0_2.e(xyOffset). For example, 10 and 5 give a start of 10, and 25 and 30
                // give an end of 25. Both are converted with lineMetrics.d before packing.
                val lineStart = if (start > f3.l0_2.f(xyOffset)) lineMetrics.b else f3.l0_2.f(xyOffset)
                val lineEnd = if (end >= f3.l0_2.e(xyOffset)) f3.l0_2.e(xyOffset) else end
                val globalRange = f3.d0.b(
                    lineMetrics.d(lineStart),
                    lineMetrics.d(lineEnd)
                )
                var pathPointIndex = index.f
                val text = paragraph.d
                val startOffset = f3.l0_2.f(globalRange)
                val endOffset = f3.l0_2.e(globalRange)
                val layout: Layout = text.f
                val length = layout.text.length
                // Preconditions reported through l3.a_2.a: 0 <= startOffset < length, startOffset
                // < endOffset <= length, and room for four floats per character from
                // pathPointIndex, e.g. offsets 3 to 8 need 20 free slots.
                if (startOffset < 0) {
                    l3.a_2.a("startOffset must be > 0")
                }
                if (startOffset >= length) {
                    l3.a_2.a("startOffset must be less than text length")
                }
                if (endOffset <= startOffset) {
                    l3.a_2.a("endOffset must be greater than startOffset")
                }
                if (endOffset > length) {
                    l3.a_2.a("endOffset must be smaller or equal to text length")
                }
                val requiredSize = (endOffset - startOffset) * 4
                if (pathPoints.size - pathPointIndex < requiredSize) {
                    l3.a_2.a("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4")
                }
                var line = layout.getLineForOffset(startOffset)
                val lastLine = layout.getLineForOffset(endOffset - 1)
                val charHorizontalOffset = b3.h_2(text)
                if (line <= lastLine) {
                    while (true) {
                        val lineStartOffset = layout.getLineStart(line)
                        val lineEndOffset = text.f(line)
                        // Each line covers only the part of the range that falls inside it, so the
                        // first and last lines may be partial.
                        var charIndex = Math.max(startOffset, lineStartOffset)
                        val charEnd = Math.min(endOffset, lineEndOffset)
                        val top = text.g(line)
                        val bottom = text.e(line)
                        val isLtr = layout.getParagraphDirection(line) == 1
                        while (charIndex < charEnd) {
                            val isRtlChar = layout.isRtlCharAt(charIndex)
                            val left: Float
                            val right: Float
                            // Paragraph direction 1 is left to right. The offset at charIndex
                            // gives the left edge for left-to-right characters and the right edge
                            // for right-to-left ones. The last argument is true only when the
                            // character's direction matches the paragraph's.
                            if (isLtr && !isRtlChar) {
                                left = charHorizontalOffset.a(false, false, charIndex, true)
                                right = charHorizontalOffset.a(true, true, charIndex + 1, true)
                            } else if (isLtr && isRtlChar) {
                                right = charHorizontalOffset.a(false, false, charIndex, false)
                                left = charHorizontalOffset.a(true, true, charIndex + 1, false)
                            } else if (!isLtr && isRtlChar) {
                                right = charHorizontalOffset.a(false, false, charIndex, true)
                                left = charHorizontalOffset.a(true, true, charIndex + 1, true)
                            } else {
                                left = charHorizontalOffset.a(false, false, charIndex, false)
                                right = charHorizontalOffset.a(true, true, charIndex + 1, false)
                            }
                            // Four floats per character: left, top, right, bottom
                            pathPoints[pathPointIndex] = left
                            pathPoints[pathPointIndex + 1] = top
                            pathPoints[pathPointIndex + 2] = right
                            pathPoints[pathPointIndex + 3] = bottom
                            pathPointIndex += 4
                            charIndex++
                        }
                        if (line == lastLine) {
                            break
                        }
                        line++
                    }
                }
                // Slots 1 and 3 of each group (top and bottom) get layoutResult.f added, shifting
                // this paragraph's boxes by the offset built up from earlier calls; e.g. with
                // layoutResult.f at 120, a top of 4 becomes 124.
                val pathArea = index.f + f3.l0_2.d(globalRange) * 4
                var rectIndex = index.f
                while (rectIndex < pathArea) {
                    pathPoints[rectIndex + 1] = pathPoints[rectIndex + 1] + layoutResult.f
                    pathPoints[rectIndex + 3] = pathPoints[rectIndex + 3] + layoutResult.f
                    rectIndex += 4
                }
                // Both shared counters advance last: index.f moves past the slots just covered and
                // layoutResult.f grows by paragraph.b(), so the next paragraph's call writes after
                // this one and uses the larger offset.
                index.f = pathArea
                layoutResult.f += paragraph.b()
            }
        }
        return uo.e0_2.a
    }
}
