// Hand-on: primitives.IntLists is the restorer's name for Guava's Ints (asList).
package primitives

typealias IntLists = com.google.common.primitives.Ints
