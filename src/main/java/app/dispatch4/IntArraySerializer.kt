/*
 * Serializes a UIntArray by writing each element as an inline int element. On decode it rebuilds
 * the array by appending ints to an IntArrayBuilder that grows as needed.
 */
package app.dispatch4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

@OptIn(ExperimentalUnsignedTypes::class)
class IntArraySerializer(elementSerializer: KSerializer<UInt>) :
    PrimitiveArraySerializer<UInt, UIntArray, IntArrayBuilder>(elementSerializer) {

    override fun UIntArray.collectionSize(): Int = size

    /**
     * prepareAppend runs before each write so the storage has room at position, and position is
     * then advanced by one.
     */
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: IntArrayBuilder) {
        val value = decoder.decodeInlineElement(descriptor, index).decodeInt()
        ArrayBuilders.prepareAppend(builder)
        builder.storage[builder.position++] = value
    }

    /**
     * Starts the builder from the existing array with position at its end, so decoded elements are
     * appended after the current contents.
     */
    override fun UIntArray.toBuilder(): IntArrayBuilder {
        val builder = IntArrayBuilder()
        builder.storage = asIntArray()
        builder.position = size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): UIntArray = UIntArray(0)

    override fun writeContent(encoder: CompositeEncoder, content: UIntArray, size: Int) {
        for (i in 0 until size) {
            // Only the first size elements are written, each converted to Int, which keeps the
            // same bits for values above Int.MAX_VALUE.
            encoder.encodeInlineElement(descriptor, i).encodeInt(content[i].toInt())
        }
    }

    companion object {
        @JvmField
        val INSTANCE = IntArraySerializer(IntSerializer)
    }
}
