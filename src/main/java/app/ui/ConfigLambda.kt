/*
 * Configures a c3.k_2 property set with the enabled flag and two actions, then applies c3.v_2.a
 * unless skipDefault is set.
 */
package app.ui

class ConfigLambda(
	val enabled : Boolean,
	val skipDefault : Boolean,
	val callback: Function0<*>,
) : (c3.k_2) -> Unit
{
	override fun invoke(properties: c3.k_2)
	{
		c3.v_2.g(properties, enabled)
		properties.e(c3.j_2.b, c3.a_2(null, ActionLambda(2, callback)))
		properties.e(c3.j_2.c, c3.a_2(null, SearchAction(0, 6)))
		if (skipDefault) return
		c3.v_2.a(properties)
	}
}
