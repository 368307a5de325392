// Stand-in for Firebase's component model (com.google.firebase.components): components are plain
// descriptions (provided types, dependencies, factory); no component runtime discovers or runs them.
package com.google.firebase.components

interface ComponentContainer {
    fun <T> get(type: Class<T>): T
}

fun interface ComponentFactory<T> {
    fun create(container: ComponentContainer): T
}

interface ComponentRegistrar {
    val components: List<Component<*>>
}

class Dependency private constructor(val type: Class<*>, val required: Boolean) {
    companion object {
        @JvmStatic fun required(type: Class<*>) = Dependency(type, true)
    }
}

/** A component: the [types] it provides into a set, its [dependencies] and its [factory]. */
class Component<T> private constructor(
    val types: List<Class<*>>,
    val dependencies: List<Dependency>,
    val factory: ComponentFactory<T>,
) {
    class Builder<T>(private val type: Class<T>) {
        private val dependencies = ArrayList<Dependency>()
        private var factory: ComponentFactory<T>? = null

        fun add(dependency: Dependency) = apply { dependencies.add(dependency) }
        fun factory(factory: ComponentFactory<T>) = apply { this.factory = factory }
        fun build() = Component(listOf(type), dependencies, checkNotNull(factory) { "Missing required property: factory." })
    }

    companion object {
        @JvmStatic fun <T> intoSetBuilder(type: Class<T>) = Builder(type)
        @JvmStatic fun <T> intoSet(value: T, type: Class<T>) = intoSetBuilder(type).factory { value }.build()
    }
}
