// Hand-on: collect.FrozenList is the restorer's name for Guava's ImmutableList.
package collect

typealias FrozenList<E> = com.google.common.collect.ImmutableList<E>
