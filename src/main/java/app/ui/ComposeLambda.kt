/*
 * Captures radio button arguments and replays RadioButtonDefaults.radioButton with them whenever
 * invoked with a composer.
 */
package app.ui

class ComposeLambda(
	val enabled: Boolean,
	val onClick: kp.a_2?,
	val modifier: app.modifiers.Modifier2,
	val checked: Boolean,
	val colors: RadioButtonColors,
	changed: Int
) : (i1.r_2, Int) -> Unit
{
	override fun invoke(composer: i1.r_2, changed: Int)
	{
		RadioButtonDefaults.radioButton(
			enabled,
			onClick,
			modifier,
			checked,
			colors,
			composer,
			i1.b_2.F(1)
		)
	}
}
