/*
 * Runs one of two actions for an a0.k_2 owner, chosen by kind. Kind 0 re-reads the value provided
 * for androidx.compose.foundation.d_2.a, stores it in h0 as an a0.j1_2 or null, and resets the
 * current indication when it changed. Any other kind invokes owner.f0 and returns TRUE.
 */
package app.data

class IndicationLambda(@JvmField val owner: a0.k_2, @JvmField val kind: Int) : kp.a_2 {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val clickable = owner
                val indication = androidx.compose.foundation.d_2.a
                val provided = u2.f_2.i(clickable, indication)
                val factory = provided as? a0.j1_2
                if (factory == null) {
                    f0.a_2.a("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. You can also use ComposeFoundationFlags.isNonComposedClickableEnabled to temporarily opt-out; note that this flag will be removed in a future release and is only intended to be a temporary migration aid. The Indication instance provided here was: "
                            + provided)
                }
                val oldIndication = clickable.h0
                clickable.h0 = factory
                // Nothing is reset on the first assignment or when the factory is unchanged; when
                // j0 is null while p0 is set, the method returns after h0 has already been
                // replaced.
                if (oldIndication != null && factory != oldIndication) {
                    val indicationInstance = clickable.j0
                    if (indicationInstance == null && clickable.p0) return uo.e0_2.a
                    if (indicationInstance != null) clickable.D0(indicationInstance)
                    clickable.j0 = null
                    clickable.K0()
                }
            }
            else -> {
                val nodeCoordinates = owner
                nodeCoordinates.f0.invoke()
                return java.lang.Boolean.TRUE
            }
        }
        return uo.e0_2.a
    }
}
