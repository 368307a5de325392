/*
 * Converts Impression to and from a structure with three required fields: lastImpressionAt (Long),
 * impressions (Int) and clicks (Int). Reading accepts the fields in any order and records each one
 * found in a bitmask. Writing is handed to Impression's own write method.
 */
package app.ads

import com.common.components.ads.custom.Impression
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ImpressionSerializer : GeneratedSerializer<Impression> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.common.components.ads.custom.Impression", this, 3).apply {
            // Each element is marked not optional, which matches the required-field check in
            // deserialize.
            addElement("lastImpressionAt", false)
            addElement("impressions", false)
            addElement("clicks", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must follow the element indices 0, 1 and 2 of the descriptor.
        return arrayOf(Long.serializer(), Int.serializer(), Int.serializer())
    }

    override fun deserialize(decoder: Decoder): Impression {
        var beginStructure = decoder.beginStructure(descriptor)
        // Bits 1, 2 and 4 mark that element 0, 1 or 2 has been read. If a key repeats, the later
        // value wins and the bit stays set.
        var seen = 0
        var reading = true
        var impressions = 0
        var clicks = 0
        var lastImpressionAt = 0L
        while (reading) {
            when (val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    lastImpressionAt = beginStructure.decodeLongElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    impressions = beginStructure.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    clicks = beginStructure.decodeIntElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        // All three fields are required
        if ((seen and 7) != 7) {
            // If only lastImpressionAt and clicks arrive, seen is 1 or 4, which is 5. Since 5 and
            // 7 is 5, not 7, the missing impressions field is reported here.
            throwMissingFieldException(seen, 7, descriptor)
        }
        return Impression(lastImpressionAt, impressions, clicks)
    }

    override fun serialize(
        encoder: Encoder,
        value: Impression
    ) {
        var beginStructure = encoder.beginStructure(descriptor)
        Impression.`write$Self$common_release`(value, beginStructure, descriptor)
        beginStructure.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // Keeps the interface's default.
        return super.typeParametersSerializers()
    }
}
