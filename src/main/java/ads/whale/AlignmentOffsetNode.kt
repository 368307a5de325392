/*
 * Derives a packed x/y offset for a layout node, and its behaviour splits on whether the shared
 * ProxyHolder's isCurrentlyAttached returns true. The measure override c stores the child's packed
 * size in measuredSize. After updateAlignment sets needsMeasure, the next q(size) computes a
 * target with calculateAlignmentOffset and passes SuspendStep kind 0 or PrefetchLambda to
 * fs.c0_2.C, keeping the PrefetchLambda Job in measureJob. Between s0 and u0 the node registers
 * itself as the holder's tertiary, and onChange must be non-null whenever the recorded attach
 * state flips.
 */
package ads.whale

import app.compose.lambdas.PrefetchLambda
import app.placement.PlacementBlock
import com.common.components.ads.whale.OffsetMath
import compose.layout.z0_2
import app.functions.m1_2
import kotlinx.coroutines.Job

class AlignmentOffsetNode(
    var stateHolder: ProxyHolder,
    var alignment: v1.d_2?,
    var targetOffset: r3.i_2?,
    var insets: z0_2?,
    var onChange: ((Boolean) -> Unit)?,
    var offsetAnimator: y.j_2<*>?,
) : v1.o_2(),
    u2.y_2,
    u2.x_2 {

    /**
     * Holds the PrefetchLambda Job from q; q and u0 pass it to b(null) before replacing or
     * dropping it.
     */
    var measureJob: Job? = null
    var animating: Boolean = false
    /**
     * Set by updateAlignment and cleared by the q call that computes the offset, so each update
     * yields one computation.
     */
    var needsMeasure: Boolean = false
    /**
     * Last isCurrentlyAttached value seen; null means nothing is recorded yet, so the next
     * updateAlignment only stores the value and does not call onChange.
     */
    var lastState: Boolean? = null
    var skipAnimation: Boolean = false
    val offsetAnimatable = y.c_2(
        r3.k_2(0L),
        y.d_2.p,
        null,
        12,
    )
    /**
     * Packed child size, with the first value in the high 32 bits and the second in the low 32
     * bits.
     */
    var measuredSize: Long = 0
    var targetOffsetPx: Long = 0

    /**
     * Returns the packed difference between a clamped point and alignment's offset for
     * measuredSize, or 0L when any lookup is null or an early check fails; the attached branch
     * uses quinary's coordinates, and the other branch shrinks the anchor by insets.
     */
    fun calculateAlignmentOffset(density: r3.c_2, layoutDirection: r3.n_2): Long {
        if (stateHolder.isCurrentlyAttached()) {
            val sliderState = stateHolder
            val offset = measuredSize
            val borderPath = sliderState.alignmentAnchor ?: return 0L
            val parent = borderPath.coords ?: return 0L
            val innerRef = if (parent.i()) parent else null
            if (innerRef == null || r3.m_2.a(
                    innerRef.k(),
                    0L
                ) || r3.m_2.a(offset, 0L)
            ) {
                return 0L
            }
            val alignedOffset = alignment!!.a(offset, innerRef.k(), layoutDirection)
            val animationEngine = sliderState.quinary ?: return 0L
            val coordinatesProvider = animationEngine.coordinates ?: return 0L
            val elapsedTime = if (coordinatesProvider.i()) coordinatesProvider else null
            if (elapsedTime == null || !OffsetMath.contains(
                    m1_2.h(elapsedTime).z(elapsedTime, true),
                    m1_2.h(innerRef).z(innerRef, true)
                )
            ) {
                return 0L
            }
            val currentOffset =
                innerRef.G(elapsedTime, 0L)
            // Each half of currentOffset is read as Float bits, passed through mp.a_2.d0 and
            // repacked as an integer half before OffsetMath.clampOffset.
            val clampedRect = OffsetMath.clampOffset(
                (mp.a_2.d0(Float.fromBits((currentOffset shr 32).toInt())).toLong() shl 32) or
                    (mp.a_2.d0(Float.fromBits((currentOffset and 4294967295L).toInt())).toLong() and 4294967295L),
                innerRef.k(),
                offset,
            )
            // Subtracts per half as Int and masks the low half, so a negative y cannot spill into
            // x: clamped (50, 20) minus aligned (10, 5) gives (40, 15).
            return (((clampedRect shr 32).toInt() - (alignedOffset shr 32).toInt()).toLong() shl 32) or
                (((clampedRect and 4294967295L).toInt() - (alignedOffset and 4294967295L).toInt()).toLong() and 4294967295L)
        } else {
            val hSliderState = stateHolder
            val measurePass = measuredSize
            val paddingLevel = density.b0(insets!!.c(layoutDirection))
            val topInset = density.b0(insets!!.d())
            val animationWeight = density.b0(insets!!.b(layoutDirection))
            val verticalTickIndex = density.b0(insets!!.a())
            val normalizer = hSliderState.alignmentAnchor ?: return 0L
            val anchorCoordinates = normalizer.coords ?: return 0L
            val brush = if (anchorCoordinates.i()) anchorCoordinates else null
            if (brush == null || r3.m_2.a(brush.k(), 0L) || r3.m_2.a(measurePass, 0L)) {
                return 0L
            }
            val alignedOffset = alignment!!.a(measurePass, brush.k(), layoutDirection)
            // The high half of the anchor size minus the c(layoutDirection) and b(layoutDirection)
            // insets, floored at 0: 300 minus 16 and 24 gives 260, and insets over 300 give 0; the
            // low half below uses d() and a() the same way.
            val adjustedWidth = (((brush.k() shr 32).toInt() - paddingLevel) - animationWeight).coerceAtLeast(0)
            val adjustedHeight = (((brush.k() and 4294967295L).toInt() - topInset) - verticalTickIndex).coerceAtLeast(0)
            val currentOffset =
                alignment!!.a(measurePass, (adjustedHeight.toLong() and 4294967295L) or (adjustedWidth.toLong() shl 32), layoutDirection)
            // Shifts the aligned point by paddingLevel in the high half and topInset in the low
            // half: an x of 40 with paddingLevel 16 becomes 56.
            val clampedRect = OffsetMath.clampOffset(
                (((currentOffset shr 32).toInt() + paddingLevel).toLong() shl 32) or
                    (((currentOffset and 4294967295L).toInt() + topInset).toLong() and 4294967295L),
                brush.k(),
                measurePass,
            )
            return (((clampedRect shr 32).toInt() - (alignedOffset shr 32).toInt()).toLong() shl 32) or
                (((clampedRect and 4294967295L).toInt() - (alignedOffset and 4294967295L).toInt()).toLong() and 4294967295L)
        }
    }

    /**
     * Does nothing unless W is set; it calls onChange only when isCurrentlyAttached differs from a
     * recorded lastState, then marks needsMeasure for the next q.
     */
    fun updateAlignment() {
        if (!W) {
            return
        }
        val currentState = stateHolder.isCurrentlyAttached()
        val prev = lastState
        if (prev == null) {
            lastState = currentState
        } else if (prev != currentState) {
            lastState = currentState
            onChange!!.invoke(currentState)
        }
        needsMeasure = true
        u2.f_2.n(this)
        u2.f_2.o(this)
    }

    override fun b(
        coordinator: u2.p0_2,
        measurable: s2.o0_2,
        height: Int,
    ): Int = p4.d_2.g(this, coordinator, measurable, height)

    override fun c(
        measureScope: s2.r0_2,
        measurable: s2.o0_2,
        constraints: Long,
    ): s2.q0_2 {
        val targetOffset = if (stateHolder.isCurrentlyAttached()) {
            this.targetOffset
        } else {
            null
        }
        // While attached, the child is measured at the fixed target size.
        val childConstraints =
            if (targetOffset != null) {
                // Packs the r3.i_2.b and r3.i_2.a parts of targetOffset.a, each passed through
                // measureScope.b0, and combines them with constraints through r3.b_2.d; negative
                // halves are reported through r3.j_2.a.
                val animationStep = targetOffset.a
                val applicationScope = r3.b_2.d(
                    constraints,
                    ((measureScope.b0(r3.i_2.b(animationStep)).toLong() shl 32) or
                        (measureScope.b0(r3.i_2.a(animationStep)).toLong() and 4294967295L))
                )
                val progress = (applicationScope shr 32).toInt()
                val diff = (applicationScope and 4294967295L).toInt()
                if (!(diff >= 0 && progress >= 0)) {
                    r3.j_2.a("width and height must be >= 0")
                }
                r3.b_2.h(progress, progress, diff, diff)
            } else {
                constraints
            }
        val diameter = measurable.q(childConstraints)
        val checkIn = diameter.f
        val startPoint = diameter.i
        measuredSize = (checkIn.toLong() shl 32) or (4294967295L and startPoint.toLong())
        return measureScope.l(checkIn, startPoint, vo.w_2.f, PlacementBlock(this, measureScope, diameter, 12))
    }

    override fun d(
        coordinator: u2.p0_2,
        measurable: s2.o0_2,
        height: Int,
    ): Int = p4.d_2.d(this, coordinator, measurable, height)

    override fun f(
        coordinator: u2.p0_2,
        measurable: s2.o0_2,
        width: Int,
    ): Int = p4.d_2.k(this, coordinator, measurable, width)

    override fun h(
        coordinator: u2.p0_2,
        measurable: s2.o0_2,
        width: Int,
    ): Int = p4.d_2.n(this, coordinator, measurable, width)

    /**
     * Acts once per needsMeasure, and only for a size that fails the r3.m_2.a check against 0L;
     * the start is offsetAnimatable's value while animating, otherwise targetOffsetPx.
     */
    override fun q(size: Long) {
        measuredSize = size
        if (needsMeasure && !r3.m_2.a(size, 0L)) {
            needsMeasure = false
            val animationEngine = u2.f_2.y(this)
            val shaderRenderer = animationEngine.h0
            val surfaceHolder = u2.f_2.y(this)
            val targetOffset = calculateAlignmentOffset(surfaceHolder.g0, shaderRenderer)
            val applicationScope = if (animating) {
                (offsetAnimatable.d() as r3.k_2).a
            } else {
                targetOffsetPx
            }
            val snapToTarget = !skipAnimation && stateHolder.isCurrentlyAttached()
            val previousJob =
                measureJob
            previousJob?.b(null)
            // When r3.k_2.b holds for the start and the target, nothing is passed to fs.c0_2.C.
            if (r3.k_2.b(applicationScope, targetOffset)) {
                if (snapToTarget) {
                    skipAnimation = true
                }
                animating = false
                u2.f_2.o(this)
                return
            }
            if (snapToTarget) {
                skipAnimation = true
                animating = false
                targetOffsetPx = targetOffset
                // SuspendStep kind 0 awaits offsetAnimatable.e with the target, then calls
                // u2.f_2.o on this node.
                fs.c0_2.C(
                    o0(),
                    null,
                    null,
                    SuspendStep(this, targetOffset, null, 0),
                    3
                )
                u2.f_2.o(this)
                return
            }
            val offsetGroup = o0()
            // PrefetchLambda receives both start and target; its Job is kept so the next q or u0
            // can reach it.
            val measureJob2 = fs.c0_2.C(
                offsetGroup,
                null,
                null,
                PrefetchLambda(this, applicationScope, targetOffset, null),
                3
            )
            measureJob = measureJob2
            return
        }
    }

    /**
     * Records the state so the next updateAlignment reports only later flips, and runs
     * updateAlignment at once if quinary is already set.
     */
    override fun s0() {
        lastState = stateHolder.isCurrentlyAttached()
        val ownerFaceState = stateHolder
        ownerFaceState.tertiary = this
        if (W) {
            u2.f_2.o(this)
        }
        val faceState = ownerFaceState.quinary
        if (faceState != null) {
            updateAlignment()
        }
    }

    /**
     * Reports false through onChange only if the last recorded state was true, then clears the
     * job, animating and needsMeasure, and sets lastState to null so a later s0 starts over.
     */
    override fun u0() {
        if (lastState == true) {
            lastState = false
            onChange!!.invoke(false)
        }
        val layoutMetrics = this.measureJob
        layoutMetrics?.b(null)
        measureJob = null
        animating = false
        needsMeasure = false
        val holder =
            stateHolder
        // Leaves the holder alone if another node has already registered as tertiary.
        if (holder.tertiary === this) {
            holder.tertiary = null
        }
        lastState = null
    }

    override fun v(coordinates: s2.z_2) {
    }
}
