/*
 * Captures every argument of MaterialText.b and replays that call with them whenever it is invoked
 * with a composer.
 */
package app.ui

class TextComposeLambda(
	val text: String,
	val modifier: v1.p_2,
	val textColor: Long,
	val backgroundColor: Long,
	val textStyle: j3.k_2,
	val letterSpacing: Long,
	val textDecoration: q3.k_2,
	val lineHeight: Long,
	val maxLines: Int,
	val softWrap: Boolean,
	val overflow: Int,
	val minLines: Int,
	val onTextLayout: Function1<*, *>,
	val fontFamilyResolver: f3.m0_2,
	val changed: Int,
	val changed1: Int,
	val defaults: Int,
) : (i1.r_2, Int) -> Unit
{
	override fun invoke(composer: i1.r_2, changedFlags: Int)
	{
		// Only the first changed value is combined with 1, while changed1 and defaults are passed
		// through unchanged.
		MaterialText.b(
			text,
			modifier,
			textColor,
			backgroundColor,
			textStyle,
			letterSpacing,
			textDecoration,
			lineHeight,
			maxLines,
			softWrap,
			overflow,
			minLines,
			onTextLayout,
			fontFamilyResolver,
			composer,
			i1.b_2.F(changed or 1),
			i1.b_2.F(changed1),
			defaults,
		)
	}
}
