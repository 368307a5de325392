package app.ui

class ComposeLambda(
	val enabled: Boolean,
	val onClick: Function0<*>,
	val modifier: v1.p_2,
	val checked: Boolean,
	val interactionSource: MutableState,
	changed: Int
) : (i1.r_2, Int) -> Unit
{
	// Both changed values are ignored, and F(1) is always passed.
	override fun invoke(composer: i1.r_2, changed: Int)
	{
		RadioButtonDefaults.radioButton(
			enabled,
			onClick,
			modifier,
			checked,
			interactionSource,
			composer,
			i1.b_2.F(1)
		)
	}
}
