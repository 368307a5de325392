/*
 * Invokes one of four composable functions chosen by kind, passing content, block and a flags
 * value. Kinds 0, 1 and the default pass flags or 1 as the changed value, while kind 2 passes
 * flags as its first argument.
 */
package app.ui

class ScopedInvoker(
    val flags: Int,
    val kind: Int,
    val content: Any?,
    val block: Any?):
	(i1.r_2, Int) -> Unit
{
	override fun invoke(composer: i1.r_2, changed: Int)
	{
		when (kind) {
			2 -> (content as x9.k_2).e(flags, block, composer, i1.b_2.F(1))
			1 -> v3.g_2.e(
				content as v1.p_2,
				block as Function2<*,*,*>,
				composer,
				i1.b_2.F(flags or 1)
			)
			0 -> MaterialText.a(
				content as f3.m0_2,
				block as Function2<*,*,*>,
				composer,
				i1.b_2.F(flags or 1)
			)
			else ->
				v0.e_2.d(
				content as Function0<*>,
				block as x9.c0_2,
				composer,
				i1.b_2.F(flags or 1))
		}
	}

	// Fixes kind to 2 so that content is called through x9.k_2.e.
	constructor(
		provider: x9.k_2,
		flags: Int,
		block: Any?, unused: Int) : this(
		flags = flags,
		kind = 2,
		content = provider,
		block = block)
}
