/*
 * Converts TvGame to and from kotlinx.serialization formats as a class of five string elements,
 * two of them nullable. The descriptor, childSerializers, deserialize and serialize all use the
 * same element order, from id at 0 to thumbnailUrl at 4, so a change to one must be made in all
 * four. Decoding takes elements in whatever order the decoder reports them and builds TvGame only
 * after all five have been seen; encoding writes them in index order.
 */
package zeus.tvgame.serialization

import com.mivodex.zeus.screens.games.TvGame
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
object TvGameSerializer : GeneratedSerializer<TvGame> {
    /**
     * Every element is non-optional, so description and thumbnailUrl must be present in the input
     * even when their value is null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.mivodex.zeus.screens.games.TvGame") {
        element("id", serializer<String>().descriptor, isOptional = false)
        element("title", serializer<String>().descriptor, isOptional = false)
        element("description", serializer<String?>().descriptor, isOptional = false)
        element("url", serializer<String>().descriptor, isOptional = false)
        element("thumbnailUrl", serializer<String?>().descriptor, isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The nullable wrappers at positions 2 and 4 match the nullable elements in the
        // descriptor.
        return arrayOf<KSerializer<*>>(String.serializer(), String.serializer(), String.serializer().nullable, String.serializer(), String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): TvGame {
    // Bits record which elements were read: 0x1 id, 0x2 title, 0x4 description, 0x8 url, 0x10
    // thumbnailUrl, so all five read gives 0x1F; a missing one throws before TvGame is built.
    var bitMask0 = 0
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var local3: String? = null
    var local4: String? = null
    decoder.beginStructure(descriptor).run {
      var shouldDecode = true
      while (shouldDecode) {
        // decodeElementIndex returns the next element's index in input order, or DECODE_DONE when
        // the structure ends.
        when (val index = decodeElementIndex(descriptor)) {
          DECODE_DONE -> shouldDecode = false
          0 -> {
            local0 = decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 0x1
          }
          1 -> {
            local1 = decodeStringElement(descriptor, 1)
            bitMask0 = bitMask0 or 0x2
          }
          2 -> {
            // The current local2 is passed as the previous value; an explicit null still sets bit
            // 0x4.
            local2 = decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
            bitMask0 = bitMask0 or 0x4
          }
          3 -> {
            local3 = decodeStringElement(descriptor, 3)
            bitMask0 = bitMask0 or 0x8
          }
          4 -> {
            local4 = decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4)
            bitMask0 = bitMask0 or 0x10
          }
          else -> throw SerializationException("An unknown field for index $index")
        }
      }
      endStructure(descriptor)
      // For example, input without description leaves bitMask0 at 0x1B; 0x1F and 0x1B gives 0x1B,
      // which is not 0x1F, so throwMissingFieldException names the missing element.
      if (0x1F != (0x1F and bitMask0)) throwMissingFieldException(bitMask0, 0x1F, descriptor)
      // Each bit is set only after its local got a string, so once the check above passes none of
      // the !! can fail.
      return@deserialize TvGame(
        local0!!,
        local1!!,
        local2,
        local3!!,
        local4
      )
    }
  }

    override fun serialize(encoder: Encoder, value: TvGame) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // The fields are written between beginStructure and endStructure.
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.title)
        // Nullable fields go through encodeNullableSerializableElement so that a null description
        // or thumbnailUrl can be encoded.
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.description)
        output.encodeStringElement(descriptor, 3, value.url)
        output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.thumbnailUrl)
        output.endStructure(descriptor)
    }

    /**
     * TvGame has no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
