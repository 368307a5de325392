/*
 * Drives overscroll edge effects for a container. Scroll deltas become pulls on the platform edge
 * effects, flings are split between the edge effects and a nested handler, and releases and size
 * changes are forwarded to every effect. Sizes, offsets, scrolls and velocities are packed into
 * one Long, with x or width in the high 32 bits and y or height in the low 32 bits, each stored as
 * raw float bits. updateSize has to run before the delta methods, which divide by the stored size.
 * Any change that leaves an effect animating writes to invalidator so that its readers redraw.
 */
package app.data

import android.content.Context
import android.os.Build
import com.google.android.gms.internal.measurement.IconFactory
import compose.layout.GridCells
import geometry.Size
import math.MathUtils
import motion.VelocityOps
import node.DelegatingNode
import pointer.PointerInputHost
import runtime.ComposeState
import runtime.SnapshotPolicies
import shared.ColorUtils
import ui.density.Density
import ui.density.Velocity
import utilities.SharedFunctions

class OverscrollState(
    context: Context,
    val density: Density,
    color: Long,
    orientation: GridCells,
) {
    /**
     * Cleared when a fling finishes in performFling.
     */
    var isAnimating = false

    // Packed offset, unspecified until a pointer position is known
    var accumulatedOffset = 9205357640488583168L

    /**
     * The effects are tinted with the given color converted to ARGB.
     */
    val edgeEffects = EdgeEffectHolder(context, ColorUtils.toArgb(color))
    /**
     * Because of the never-equal policy, writing Unit again still counts as a change and notifies
     * readers; invalidate depends on this.
     */
    val invalidator = ComposeState(Unit, SnapshotPolicies.neverEqual)
    /**
     * Always true, so invalidate never takes its early return.
     */
    val enabled = true
    /**
     * Packed float width and height, 0 until the first updateSize.
     */
    var size = 0L
    var previousOffset = -1L

    /**
     * Picks the node by API level: ModernOverscrollNode on 31 and later, LegacyOverscrollNode
     * below, with only the legacy one given the orientation. Both share one pointer input host and
     * the same edge effects holder.
     */
    val flingBehavior: DelegatingNode = run {
        val handler = OverscrollPointerHandler(0, this)
        val pointerInput = PointerInputHost(null, null, null, handler)
        if (Build.VERSION.SDK_INT >= 31) {
            ModernOverscrollNode(pointerInput, this, edgeEffects)
        } else {
            LegacyOverscrollNode(pointerInput, this, edgeEffects, orientation)
        }
    }

    /**
     * Returns the offset as a fraction of the size, packed the same way: an offset of (50, 30) in
     * a 200 x 100 size gives (0.25, 0.3). The mask clears both halves' sign bits before comparing
     * with the unspecified marker.
     */
    fun getScaleFactor(): Long {
        var currentOffset = accumulatedOffset
        // An unspecified offset falls back to the center of the container
        if ((0x7fffffff7fffffffL and currentOffset) == 9205357640488583168L) {
            currentOffset = SharedFunctions.center(size)
        }

        val x = java.lang.Float.intBitsToFloat((currentOffset shr 32).toInt()) / java.lang.Float.intBitsToFloat((size shr 32).toInt())
        val y = java.lang.Float.intBitsToFloat((currentOffset and 0xffffffffL).toInt()) / java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt())
        return (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL) or (java.lang.Float.floatToRawIntBits(x).toLong() shl 32)
    }

    /**
     * Works on the y half of the scroll and the effect from obtainBottomEffect. The pull is the
     * negated y scroll over the height, applied at 1 minus the x fraction. Below API 31 the pull
     * is not reduced, so the result equals the y scroll: -20 on height 200 gives a pull of 0.1 and
     * a result of 200 * -0.1 = -20. On 31 and later the result is built from what onPullDistance
     * returns.
     */
    fun calculateLeftDelta(scroll: Long): Float {
        val scaleFactorX = java.lang.Float.intBitsToFloat((getScaleFactor() shr 32).toInt())
        val scrollBits = (scroll and 0xffffffffL).toInt()
        val pull = java.lang.Float.intBitsToFloat(scrollBits) / java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt())
        val edgeEffect = edgeEffects.obtainBottomEffect()
        var remainingDelta = -pull
        val displacement = 1 - scaleFactorX
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            remainingDelta = EdgeEffectApi31.onPullDistance(edgeEffect, remainingDelta, displacement)
        } else {
            edgeEffect.onPull(remainingDelta, displacement)
        }
        val consumed = java.lang.Float.intBitsToFloat((0xffffffffL and size).toInt()) * -remainingDelta

        // While the effect is still showing, the whole scroll is consumed
        return if ((if (sdk >= 31) EdgeEffectApi31.getDistance(edgeEffect) else 0f) == 0f) {
            consumed
        } else {
            java.lang.Float.intBitsToFloat(scrollBits)
        }
    }

    /**
     * Same pattern on the x half with the effect from obtainLeftEffect, but not negated. The pull
     * is the x scroll over the width, applied at 1 minus the y fraction, so an x scroll of 30 on
     * width 300 pulls 0.1.
     */
    fun calculateRightDelta(scroll: Long): Float {
        val scaleFactorY = java.lang.Float.intBitsToFloat((getScaleFactor() and 0xffffffffL).toInt())
        val scrollBits = (scroll shr 32).toInt()
        var delta = java.lang.Float.intBitsToFloat(scrollBits) / java.lang.Float.intBitsToFloat((size shr 32).toInt())
        val edgeEffect = edgeEffects.obtainLeftEffect()
        val displacement = 1 - scaleFactorY
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            delta = EdgeEffectApi31.onPullDistance(edgeEffect, delta, displacement)
        } else {
            edgeEffect.onPull(delta, displacement)
        }
        val consumed = java.lang.Float.intBitsToFloat((size shr 32).toInt()) * delta

        // Below API 31 the distance is taken as 0, so the computed value is returned, not the raw
        // scroll.
        return if ((if (sdk >= 31) EdgeEffectApi31.getDistance(edgeEffect) else 0f) == 0f) {
            consumed
        } else {
            java.lang.Float.intBitsToFloat(scrollBits)
        }
    }

    /**
     * Works on the x half with the effect from obtainRightEffect. The pull is the negated x scroll
     * over the width, applied at the y fraction itself rather than 1 minus it.
     */
    fun calculateTopDelta(scroll: Long): Float {
        val scaleFactorY =
            java.lang.Float.intBitsToFloat((getScaleFactor() and 0xffffffffL).toInt())
        val scrollBits = (scroll shr 32).toInt()
        val pull = java.lang.Float.intBitsToFloat(scrollBits) / java.lang.Float.intBitsToFloat((size shr 32).toInt())
        val edgeEffect = edgeEffects.obtainRightEffect()
        var remainingDelta = -pull
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            remainingDelta = EdgeEffectApi31.onPullDistance(edgeEffect, remainingDelta, scaleFactorY)
        } else {
            edgeEffect.onPull(remainingDelta, scaleFactorY)
        }
        val consumed = java.lang.Float.intBitsToFloat((size shr 32).toInt()) * -remainingDelta

        return if ((if (sdk >= 31) EdgeEffectApi31.getDistance(edgeEffect) else 0f) == 0f) {
            consumed
        } else {
            java.lang.Float.intBitsToFloat(scrollBits)
        }
    }

    /**
     * Works on the y half with the effect from obtainTopEffect. The pull is the y scroll over the
     * height, not negated, applied at the x fraction itself.
     */
    fun calculateBottomDelta(scroll: Long): Float {
        val scaleFactorX = java.lang.Float.intBitsToFloat((getScaleFactor() shr 32).toInt())
        val scrollBits = (scroll and 0xffffffffL).toInt()
        var delta = java.lang.Float.intBitsToFloat(scrollBits) / java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt())
        val edgeEffect = edgeEffects.obtainTopEffect()
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            delta = EdgeEffectApi31.onPullDistance(edgeEffect, delta, scaleFactorX)
        } else {
            edgeEffect.onPull(delta, scaleFactorX)
        }
        val consumed = java.lang.Float.intBitsToFloat((0xffffffffL and size).toInt()) * delta

        return if ((if (sdk >= 31) EdgeEffectApi31.getDistance(edgeEffect) else 0f) == 0f) {
            consumed
        } else {
            java.lang.Float.intBitsToFloat(scrollBits)
        }
    }

    /**
     * Notifies the EdgeEffects of the release and redraws while any of them is still animating.
     */
    fun releaseEdgeEffects() {
        val holder = edgeEffects
        var stillAnimating: Boolean
        val top = holder.topEffect
        if (top != null) {
            // onRelease runs on every effect that exists, even after an earlier one is found
            // unfinished. The flag only collects whether any effect is unfinished, and a null
            // effect leaves it as it was.
            top.onRelease()
            stillAnimating = !top.isFinished
        } else {
            stillAnimating = false
        }
        val bottom = holder.bottomEffect
        if (bottom != null) {
            bottom.onRelease()
            stillAnimating = !bottom.isFinished || stillAnimating
        }
        val left = holder.leftEffect
        if (left != null) {
            left.onRelease()
            stillAnimating = !left.isFinished || stillAnimating
        }
        val right = holder.rightEffect
        if (right != null) {
            right.onRelease()
            stillAnimating = !right.isFinished || stillAnimating
        }

        if (stillAnimating) {
            invalidate()
        }
    }

    fun updateSize(newSize: Long) {
        // wasZero is read before size is overwritten, so growing from 0 on the first measurement
        // skips the release below.
        val wasZero = Size.isSame(size, 0L)
        val unchanged = Size.isSame(newSize, size)
        size = newSize
        if (!unchanged) {
            // Rounds the float width and height to whole pixels for the effects, so 200.6 x 99.4
            // becomes 201 x 99. Top, bottom and their secondary effects get width then height;
            // left, right and their secondary effects get the two swapped.
            val width = MathUtils.roundToInt(java.lang.Float.intBitsToFloat((newSize shr 32).toInt()))
            val packed = (MathUtils.roundToInt(java.lang.Float.intBitsToFloat((newSize and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or
                (width.toLong() shl 32)
            val holder = edgeEffects
            holder.size = packed
            holder.topEffect?.setSize((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
            holder.bottomEffect?.setSize((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
            holder.leftEffect?.setSize((packed and 0xffffffffL).toInt(), (packed shr 32).toInt())
            holder.rightEffect?.setSize((packed and 0xffffffffL).toInt(), (packed shr 32).toInt())
            holder.secondaryTopEffect?.setSize((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
            holder.secondaryBottomEffect?.setSize((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
            holder.secondaryLeftEffect?.setSize((packed and 0xffffffffL).toInt(), (packed shr 32).toInt())
            holder.secondaryRightEffect?.setSize((packed and 0xffffffffL).toInt(), (packed shr 32).toInt())
        }

        // Only a real change after the first measurement releases the edge effects
        if (!wasZero && !unchanged) {
            releaseEdgeEffects()
        }
    }

    /**
     * With an empty size, the whole velocity goes straight to onFling. Otherwise a pulled edge
     * facing the fling takes part of the velocity and the rest goes to onFling. Whatever onFling
     * leaves unused is absorbed into the effect its sign selects: positive x goes to the left
     * effect, negative x to the right, positive y to the top and negative y to the bottom.
     */
    suspend fun performFling(
        velocity: Long,
        onFling: suspend (Long) -> Velocity,
    ) {
        if (Size.isEmpty(size)) {
            onFling(velocity)
            return
        }

        // Calculate any remaining animation as a result of flinging the edge effect
        val holder = edgeEffects
        // At most one horizontal edge takes velocity: the left when pulled and moving toward
        // negative x, else the right when pulled and moving toward positive x. For the right, the
        // input is negated so absorbedVelocity always gets a negative value, and the result is
        // negated back.
        val leftEdgeVelocity = if (EdgeEffectHolder.isPulled(holder.leftEffect) && Velocity.getX(velocity) < 0f) {
            IconFactory.absorbedVelocity(
                holder.obtainLeftEffect(),
                Velocity.getX(velocity),
                java.lang.Float.intBitsToFloat((size shr 32).toInt()),
                density
            )
        } else if (EdgeEffectHolder.isPulled(holder.rightEffect) && Velocity.getX(velocity) > 0f) {
            -IconFactory.absorbedVelocity(
                holder.obtainRightEffect(),
                -Velocity.getX(velocity),
                java.lang.Float.intBitsToFloat((size shr 32).toInt()),
                density
            )
        } else {
            0f
        }
        // Same choice on the vertical axis, with top for negative y and bottom for positive y,
        // scaled by the height.
        val topEdgeVelocity = if (EdgeEffectHolder.isPulled(holder.topEffect) && Velocity.getY(velocity) < 0f) {
            IconFactory.absorbedVelocity(
                holder.obtainTopEffect(),
                Velocity.getY(velocity),
                java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt()),
                density
            )
        } else if (EdgeEffectHolder.isPulled(holder.bottomEffect) && Velocity.getY(velocity) > 0f) {
            -IconFactory.absorbedVelocity(
                holder.obtainBottomEffect(),
                -Velocity.getY(velocity),
                java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt()),
                density
            )
        } else {
            0f
        }

        // Packs the velocity the edges took. A non-zero result means at least one edge took some,
        // so a redraw is requested.
        val remainingVelocity = VelocityOps.pack(leftEdgeVelocity, topEdgeVelocity)
        if (remainingVelocity != 0L) {
            invalidate()
        }

        // After pulling the edge effect, propagate the remaining velocity to nested scrolls
        val velocityLeft = Velocity.minus(velocity, remainingVelocity)
        val consumed = onFling(velocityLeft)
        // usedVelocity is the part of velocityLeft that onFling did not consume.
        val usedVelocity = Velocity.minus(velocityLeft, consumed.packedValue)

        // The fling is over, so absorb the remaining value
        isAnimating = false
        if (Velocity.getX(usedVelocity) > 0f) {
            val edgeEffect = holder.obtainLeftEffect()
            val amount = MathUtils.roundToInt(Velocity.getX(usedVelocity))
            // On API 31 and later the leftover is always absorbed. Below that, it is absorbed only
            // into an effect that has already finished. The same rule holds for all four edges.
            if (Build.VERSION.SDK_INT >= 31) {
                edgeEffect.onAbsorb(amount)
            } else if (edgeEffect.isFinished) {
                edgeEffect.onAbsorb(amount)
            }
        } else if (Velocity.getX(usedVelocity) < 0f) {
            val edgeEffect = holder.obtainRightEffect()
            val amount = -MathUtils.roundToInt(Velocity.getX(usedVelocity))
            if (Build.VERSION.SDK_INT >= 31) {
                edgeEffect.onAbsorb(amount)
            } else if (edgeEffect.isFinished) {
                edgeEffect.onAbsorb(amount)
            }
        }
        if (Velocity.getY(usedVelocity) > 0f) {
            val edgeEffect = holder.obtainTopEffect()
            val amount = MathUtils.roundToInt(Velocity.getY(usedVelocity))
            if (Build.VERSION.SDK_INT >= 31) {
                edgeEffect.onAbsorb(amount)
            } else if (edgeEffect.isFinished) {
                edgeEffect.onAbsorb(amount)
            }
        } else if (Velocity.getY(usedVelocity) < 0f) {
            val edgeEffect = holder.obtainBottomEffect()
            val amount = -MathUtils.roundToInt(Velocity.getY(usedVelocity))
            if (Build.VERSION.SDK_INT >= 31) {
                edgeEffect.onAbsorb(amount)
            } else if (edgeEffect.isFinished) {
                edgeEffect.onAbsorb(amount)
            }
        }

        // Releases every effect at the end, which also requests a redraw if any of them is still
        // animating.
        releaseEdgeEffects()
    }

    /**
     * Writes Unit to invalidator, and under its never-equal policy every call counts as a change.
     */
    fun invalidate() {
        if (!enabled) {
            return
        } else {
            invalidator.value = Unit
        }
    }
}
