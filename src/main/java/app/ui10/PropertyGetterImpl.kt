/*
 * Backs a readable property: both constructors pass their arguments to PropertyImpl, and the init
 * block then prepares two lazies, one wrapping this object in a PropertyGetter and one reading
 * javaMember. get, invoke and caller share that single PropertyGetter instance. getDelegate passes
 * the cached member and the receiver to getDelegateValue.
 */
package app.ui10

import rp.s_2
import rp.t_2
import java.lang.reflect.Member

open class PropertyGetterImpl : PropertyImpl, t_2 {
     val getterLazy: Lazy<PropertyGetter>
     val javaMemberLazy: Lazy<Member?>

    constructor(container: DeclarationContainerImpl, descriptor: aq.n0_2) : super(container, descriptor)
    constructor(container: DeclarationContainerImpl, name: String, signature: String, boundReceiver: Any?) : super(
        container,
        name,
        signature,
        boundReceiver
    )

    init {
        getterLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
            PropertyGetter(this)
        }
        javaMemberLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
            javaMember
        }
    }

    override val getter: s_2
        get() = getterLazy.value

    override fun get(receiver: Any?): Any? = getterLazy.value.call(receiver)

    override fun getDelegate(receiver: Any?): Any? = getDelegateValue(
        javaMemberLazy.value,
        receiver
    )

    override fun invoke(receiver: Any?): Any? = get(receiver)

    override val caller: PropertyAccessor
        get() = getterLazy.value
}
