/*
 * A single decode operation that takes a Kotlin continuation and returns its result as an Object.
 */
package imagedecode;

public interface Decoder {
   Object decode(kotlin.coroutines.Continuation completion);
}
