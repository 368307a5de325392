/*
 * Draws lines, arcs, round rects, circles, paths, rects and images by forwarding each call to
 * whatever canvas drawParams holds at that moment, using paints it reuses across calls. Two
 * paints, fillPaint and strokePaint, are created lazily and kept for the scope's lifetime.
 * paintFor picks one of them by style, and then obtainFillPaint or obtainPaint overwrite color,
 * shader, color filter, blend mode and filter quality, calling each setter only when the stored
 * value differs. Because this state stays on the shared paint, a returned paint reflects only the
 * latest call. Size and density queries read sizeHolder and drawParams.
 */
package draw

import geometry.Size
import graphics.AndroidPaint
import graphics.Brush
import graphics.Canvas
import graphics.Color
import graphics.ColorFilter
import graphics.ImageBitmap
import graphics.Paint
import graphics.Path
import ui.density.LayoutDirection

class CanvasDrawScope : DrawScope {

    /**
     * Created on first stroke use by drawLine or paintFor. Both share it, so each of those calls
     * rewrites width, cap, miter and join.
     */
    var strokePaint: AndroidPaint? = null
    var fillPaint: AndroidPaint? = null

    val drawParams: DrawParams =
        DrawParams(e2.c_2.a, LayoutDirection.Ltr, e2.f_2.a, Size(0L))

    /**
     * getDrawContext returns this object, and getSize, getIntSize and obtainPaint read the size
     * through its j call.
     */
    val sizeHolder: ti.e_2 = ti.e_2(this)

    /**
     * Uses strokePaint directly instead of going through paintFor. It sets width and cap from the
     * arguments and resets miter to 4.0 and join to 0, so settings left by a Stroke style are
     * replaced. It also clears the shader and color filter so an earlier brush or filter does not
     * carry into the line.
     */
    override fun drawLine(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int) {
        val canvas: Canvas = drawParams.canvas
        var paint = strokePaint
        if (paint == null) {
            paint = Paint()
            paint.setStyle(1)
            strokePaint = paint
        }
        val nativePaint = paint.internalPaint

        if (!Color.equals(Color(nativePaint.color), color)) {
            paint.setColor(color)
        }

        if (paint.shader != null) {
            paint.setShader(null)
        }

        if (paint.colorFilter != null) {
            paint.setColorFilter(null)
        }

        if (paint.blendMode != 3) {
            paint.setBlendMode(3)
        }

        if (nativePaint.strokeWidth != strokeWidth) {
            paint.setStrokeWidth(strokeWidth)
        }

        if (nativePaint.strokeMiter != 4.0f) {
            nativePaint.strokeMiter = 4.0f
        }

        if (paint.getStrokeCap() != cap) {
            paint.setStrokeCap(cap)
        }

        if (paint.getStrokeJoin() != 0) {
            paint.setStrokeJoin(0)
        }

        if (!nativePaint.isFilterBitmap) {
            paint.setFilterQuality(1)
        }
        canvas.drawLine(start, end, paint)
    }

    override fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        style: DrawStyle
    ) {
        val canvas: Canvas = drawParams.canvas
        // topLeft packs x as float bits in its high 32 bits and y in its low 32 bits, and size
        // packs width and height the same way. For example, topLeft (10, 20) and size (5, 8) give
        // left 10, top 20, right 15 and bottom 28.
        val left = Float.fromBits((topLeft shr 32).toInt())
        val top = Float.fromBits((topLeft and 0xFFFFFFFFL).toInt())
        val right = left + Float.fromBits((size shr 32).toInt())
        val bottom = top + Float.fromBits((size and 0xFFFFFFFFL).toInt())
        canvas.drawArc(
            left,
            top,
            right,
            bottom,
            startAngle,
            sweepAngle,
            obtainFillPaint(this, color, style, 1.0f, 3)
        )
    }

    override fun drawImage(
        image: ImageBitmap,
        topLeft: Long,
        size: Long,
        dstSize: Long,
        alpha: Float,
        colorFilter: ColorFilter?,
        filterQuality: Int
    ) {
        drawParams.canvas.drawImageRect(
            image,
            topLeft,
            size,
            dstSize,
            obtainPaint(null, Fill, alpha, colorFilter, 3, filterQuality)
        )
    }


    override fun drawRoundRect(
        color: Long,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        style: DrawStyle
    ) {
        val canvas: Canvas = drawParams.canvas
        val left = Float.fromBits((topLeft shr 32).toInt())
        val top = Float.fromBits((topLeft and 0xFFFFFFFFL).toInt())
        val right = left + Float.fromBits((size shr 32).toInt())
        val bottom = top + Float.fromBits((size and 0xFFFFFFFFL).toInt())
        // cornerRadius is unpacked the same way: the first radius argument comes from its high
        // half and the second from its low half.
        canvas.drawRoundRect(
            left,
            top,
            right,
            bottom,
            Float.fromBits((cornerRadius shr 32).toInt()),
            Float.fromBits((cornerRadius and 0xFFFFFFFFL).toInt()),
            obtainFillPaint(this, color, style, 1.0f, 3)
        )
    }

    override fun drawCircle(color: Long, radius: Float, center: Long, style: DrawStyle) {
        drawParams.canvas.drawCircle(radius, center, obtainFillPaint(this, color, style, 1.0f, 3))
    }

    override fun getLayoutDirection(): LayoutDirection = drawParams.layoutDirection

    override fun getDensity(): Float = drawParams.density.getDensity()

    override fun getFontScale(): Float = drawParams.density.getFontScale()

    override fun getDrawContext(): ti.e_2 = sizeHolder

    override fun getIntSize(): Long = ri.f_2.W(sizeHolder.j())

    override fun drawPath(path: Path, color: Long, style: DrawStyle) {
        drawParams.canvas.drawPath(path, obtainFillPaint(this, color, style, 1.0f, 3))
    }

    override fun drawPathWithBrush(path: Path, brush: Brush, alpha: Float, style: DrawStyle, blendMode: Int) {
        drawParams.canvas.drawPath(path, obtainPaint(brush, style, alpha, null, blendMode, 1))
    }

    /**
     * Always uses Fill, so alpha and blendMode are the only per-call settings, and obtainFillPaint
     * folds alpha into the color.
     */
    override fun drawRectColor(color: Long, topLeft: Long, size: Long, alpha: Float, blendMode: Int) {
        val canvas: Canvas = drawParams.canvas
        val left = Float.fromBits((topLeft shr 32).toInt())
        val top = Float.fromBits((topLeft and 0xFFFFFFFFL).toInt())
        val right = left + Float.fromBits((size shr 32).toInt())
        val bottom = top + Float.fromBits((size and 0xFFFFFFFFL).toInt())
        canvas.drawRect(
            left,
            top,
            right,
            bottom,
            obtainFillPaint(this, color, Fill, alpha, blendMode)
        )
    }

    /**
     * When a brush is given, brush.a receives alpha, the current size and the paint, and this
     * method does not touch shader, color or alpha itself. Without a brush, the shader is cleared,
     * the color is reset to black and alpha is applied separately.
     */
    fun obtainPaint(
        brush: Brush?,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int,
        filterQuality: Int
    ): AndroidPaint {
        val paint = paintFor(style)
        if (brush != null) {
            brush.a(alpha, sizeHolder.j(), paint)
        } else {
            val nativePaint = paint.internalPaint
            if (paint.shader != null) {
                paint.setShader(null)
            }
            val currentColor = Color(nativePaint.color)
            val black = Color.Black
            if (!Color.equals(currentColor, black)) {
                paint.setColor(black)
            }
            // This compares against the stored 0–255 alpha scaled to 0..1. An alpha that is not a
            // multiple of 1/255, such as 0.5, can never equal the read-back value, so setAlpha
            // runs on every such call.
            if (nativePaint.alpha / 255.0f != alpha) {
                paint.setAlpha(alpha)
            }
        }
        if (paint.colorFilter != colorFilter) {
            paint.setColorFilter(colorFilter)
        }
        if (paint.blendMode != blendMode) {
            paint.setBlendMode(blendMode)
        }
        // Filtering on reads as 1 and off as 0. When that matches filterQuality the paint is
        // returned untouched; any other value, including anything besides 0 or 1, makes
        // setFilterQuality run.
        if ((if (paint.internalPaint.isFilterBitmap) 1 else 0) == filterQuality) {
            return paint
        }
        paint.setFilterQuality(filterQuality)
        return paint
    }

    override fun roundToPx(value: Float): Int = p4.d_2.o(this, value)

    /**
     * With density 2, toPx(8) is 16 and toDp(16) is 8. intToDp divides the same way in floating
     * point, so intToDp(3) is 1.5.
     */
    override fun toPx(value: Float): Float = getDensity() * value

    override fun toSize(size: Float): Long = p4.d_2.u(this, toDp(size))

    override fun toDp(value: Float): Float = value / getDensity()

    override fun toDpFromPx(sizeFloat: Long): Float = p4.d_2.r(sizeFloat, this)

    /**
     * Math.round on a Float rounds half up, so 2.5 px becomes 3.
     */
    override fun roundToPxFromSp(value: Long): Int = Math.round(toPxFromSp(value))

    override fun toPxFromSp(value: Long): Float = p4.d_2.s(value, this)

    override fun toDpFromSp(value: Long): Float = p4.d_2.q(value, this)

    override fun dpSizeToSize(dpSize: Long): Long = p4.d_2.t(dpSize, this)

    override fun intToDp(value: Int): Float = value / getDensity()

    override fun getSize(): Long = sizeHolder.j()


    /**
     * Draws image with the fill paint at full alpha, the given colorFilter, blend mode 3 and
     * filter quality 1.
     */
    fun fillPath(image: ImageBitmap, colorFilter: ColorFilter?) {
        val canvas: Canvas = drawParams.canvas
        val style = Fill
        canvas.drawImage(image, obtainPaint(null, style, 1.0f, colorFilter, 3, 1))
    }

    fun paintFor(style: DrawStyle): AndroidPaint {
        if (style == Fill) {
            var fillPaint = this.fillPaint
            if (fillPaint == null) {
                fillPaint = Paint()
                fillPaint.setStyle(0)
                this.fillPaint = fillPaint
            }
            return fillPaint
        }
        // Fill and Stroke are the only styles handled; any other DrawStyle throws.
        if (style !is Stroke) {
            throw NoWhenBranchMatchedException()
        }
        var paint = this.strokePaint
        if (paint == null) {
            paint = Paint()
            paint.setStyle(1)
            this.strokePaint = paint
        }
        val nativePaint = paint.internalPaint
        // Each stroke attribute is written only when it differs from the paint's current value,
        // which skips setter calls when nothing changed.
        if (nativePaint.strokeWidth != style.width) {
            paint.setStrokeWidth(style.width)
        }
        if (paint.getStrokeCap() != style.cap) {
            paint.setStrokeCap(style.cap)
        }
        if (nativePaint.strokeMiter != style.miter) {
            nativePaint.strokeMiter = style.miter
        }
        if (paint.getStrokeJoin() == style.join) {
            return paint
        }
        paint.setStrokeJoin(style.join)
        return paint
    }

    companion object {
        /**
         * Clears the shader and color filter on every call, so a paint last used with a brush or
         * filter draws a flat color.
         */
        @JvmStatic
        fun obtainFillPaint(
            scope: CanvasDrawScope,
            color: Long,
            style: DrawStyle,
            alpha: Float,
            blendMode: Int
        ): AndroidPaint {
            val paint = scope.paintFor(style)
            var paintColor = color
            // Scales the color's own alpha, so color alpha 0.8 with alpha 0.5 gives 0.4. At 1.0
            // the color is used as given.
            if (alpha != 1.0f) {
                paintColor = Color.copy(Color.getAlpha(paintColor) * alpha, paintColor)
            }
            val nativePaint = paint.internalPaint
            if (!Color.equals(Color(nativePaint.color), paintColor)) {
                paint.setColor(paintColor)
            }
            if (paint.shader != null) {
                paint.setShader(null)
            }
            if (paint.colorFilter != null) {
                paint.setColorFilter(null)
            }
            if (paint.blendMode != blendMode) {
                paint.setBlendMode(blendMode)
            }
            // Filter quality is set to 1 only when filtering is off; a paint that is already
            // filtering is left alone.
            if (nativePaint.isFilterBitmap) {
                return paint
            }
            paint.setFilterQuality(1)
            return paint
        }
    }
}
