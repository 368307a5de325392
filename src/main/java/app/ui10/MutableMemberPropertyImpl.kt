/*
 * Adds writing to a one-receiver property: both constructors forward unchanged to
 * PropertyGetterImpl, and set delegates to a setter built lazily on first use.
 */
package app.ui10

import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

class MutableMemberPropertyImpl<T, V> : PropertyGetterImpl<T, V>, KMutableProperty1<T, V> {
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
     * PUBLICATION lets racing threads each build a setter, but all of them then use the first one
     * stored.
     */
    override val setter: MutableMemberPropertySetter<T, V> by lazy(
        LazyThreadSafetyMode.PUBLICATION
    ) { MutableMemberPropertySetter(this) }

    override fun set(receiver: T, value: V) = setter.call(receiver, value)
}
