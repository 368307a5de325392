/*
 * Same pattern for a receiver-less property: the constructors forward to StaticPropertyImpl, and
 * set(value) calls a lazily created setter.
 */
package app.ui10

import kotlin.reflect.KMutableProperty0
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

class MutableStaticPropertyImpl<V> : StaticPropertyImpl<V>, KMutableProperty0<V> {
    constructor(
        container: DeclarationContainerImpl,
        descriptor: PropertyDescriptor
    ) : super(container, descriptor)

    constructor(
        container: DeclarationContainerImpl,
        name: String,
        signature: String,
        boundReceiver: Any?
    ) : super(container, name, signature, boundReceiver)

    /**
     * Concurrent first accesses may each construct a setter, yet only one instance is kept and
     * reused.
     */
    override val setter: MutableStaticPropertySetter<V> by lazy(
        LazyThreadSafetyMode.PUBLICATION
    ) { MutableStaticPropertySetter(this) }

    override fun set(value: V) = setter.call(value)
}
