/*
 * Exposes an annotation owner's annotations as an annotation set. The init block builds the
 * annotations function by passing an m_2 lambda to the context storage manager's c. iterator and y
 * both run the owner's annotations through that function. y falls back to kq.c_2.a when either the
 * lookup or the resolution gives null.
 */
package app.annotations.lazy

import app.data.x_2
import bq.i_2
import app.ui.tv.f_2
import com.google.android.gms.internal.measurement.u3_2
import composeui.m_2
import ph.n_2
import pr.k_2
import vo.o_2

class LazyAnnotations(
	@JvmField val context: n_2,
	@JvmField val annotationOwner: qq.b_2,
	@JvmField val explicit: Boolean
) : i_2 {
	@JvmField
	val annotations: f_2

	init {
		val storageManager = (context.i as a_2).a
		val resolveAnnotation = m_2(14, this)
		annotations = (storageManager as k_2).c(resolveAnnotation)
	}

	override fun K(fqName: zq.c_2): Boolean {
		return u3_2.w(this, fqName)
	}

	/**
	 * Reads the owner's raw annotation list directly and never invokes the annotations function.
	 */
	override fun isEmpty(): Boolean {
		return annotationOwner.annotations.isEmpty()
	}

	override fun iterator(): Iterator<*> {
		val owner = annotationOwner
		// Combines the owner's annotations, passed through annotations, with the kq.c_2.a result
		// for xp.m_2.m. It then filters the combined sequence with x_2(9).
		val mapped = bs.m_2.U(o_2.I(owner.annotations), annotations)
		val deprecated = kq.c_2.a(xp.m_2.m, owner, context)
		val all = bs.m_2.P(vo.m_2.p(arrayOf<bs.k_2>(mapped, bs.n_2(2, deprecated))))
		val filtered = bs.g_2(all, false, x_2(9))
		return bs.f_2(filtered)
	}

	/**
	 * Tries the owner's own annotation for fqName first. A null lookup or a null resolution both
	 * fall through to kq.c_2.a.
	 */
	override fun y(fqName: zq.c_2): bq.b_2? {
		val owner = annotationOwner
		val annotation = owner.a(fqName)
		if (annotation != null) {
			val invocation = annotations.invoke(annotation) as bq.b_2?
			if (invocation != null) {
				return invocation
			}
		}
		return kq.c_2.a(fqName, owner, context)
	}
}
