/*
 * Supplies a package fragment for each fully qualified name, built through a cache over the
 * components' storage manager. b and k both go through c, which wraps the name in x_2 and asks the
 * cache to compute the fragment via j_2(15, ...).
 */
package app.annotations.lazy

import aq.j0_2
import app.ui.search.j_2
import gq.x_2
import java.util.concurrent.ConcurrentHashMap
import nq.r_2
import ph.n_2
import pr.f_2
import pr.k_2
import app.ui9.g_2
import vo.v_2

class LazyPackageFragmentProvider(components: a_2) : j0_2 {
	@JvmField
	val context = n_2(
		components,
		EmptyTypeParameterResolver.EMPTY,
		g_2()
	)

	/**
	 * The backing map starts with capacity 3, load factor 1.0 and concurrency level 2.
	 */
	@JvmField
	val cache = pr.e_2(
		components.a as k_2,
		ConcurrentHashMap<Any, Any>(3, 1.0f, 2),
		f_2(),
		0
	)

	/**
	 * Reports false for every name, although b still adds a fragment for any name it is given.
	 */
	override fun a(fqName: zq.c_2): Boolean {
		return false
	}

	override fun b(fqName: zq.c_2, list: ArrayList<Any?>) {
		val fragment = c(fqName)
		list.add(fragment)
	}

	fun c(fqName: zq.c_2): r_2 {
		val javaPackage = x_2(fqName)
		val compute = j_2(15, this, javaPackage)
		val fragment = cache.invoke(pr.g_2(fqName, compute))
		// A null from the cache is treated as an error: pr.e_2.a(3) runs, then a
		// NullPointerException is thrown.
		if (fragment == null) {
			pr.e_2.a(3)
			throw NullPointerException()
		}
		return fragment as r_2
	}

	override fun k(
		fqName: zq.c_2,
		nameFilter: kp.k_2
	): Collection<*> {
		// nameFilter is ignored, and a null result from T becomes v_2.f.
		return c(fqName)
			.T.invoke() as List<*>? ?: v_2.f
	}

	override fun toString(): String {
		return "LazyJavaPackageFragmentProvider of module ${(context.i as a_2).o}"
	}
}
