// Hand-on for kotlin.Lazy under R8's name uo.t_2 (Java users hold a lazily made value under this
// type): a real kotlin lazy (synchronized) over the given initializer.
package uo

class t_2(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)
