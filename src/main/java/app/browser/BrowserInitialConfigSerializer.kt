/*
 * Hand-written kotlinx.serialization serializer for BrowserInitialConfig, built on the library's
 * internal generated-serializer types, so the suppression is needed to reach them. The descriptor
 * fixes four element indices, and deserialize, serialize and childSerializers all rely on that
 * same order. Decoding walks the indices the decoder reports, records each one seen in a bit mask,
 * and fails unless the first three were present. Encoding always writes the first three elements
 * and writes the fourth only when it is true or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.browser

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BrowserInitialConfigSerializer : GeneratedSerializer<BrowserInitialConfig> {

    /**
     * The second argument of addElement marks an element optional; only openSearchScreen is
     * optional, matching the only constructor parameter with a default.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.mivodex.zeus.screens.browser.BrowserInitialConfig",
            this,
            4
        ).apply {
            addElement("openSearch", false)
            addElement("openPlayer", false)
            addElement("fullscreen", false)
            addElement("openSearchScreen", true)
        }

    /**
     * Order must match the descriptor indices; index 2 is nullable because fullscreen may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val booleanSerializer = Boolean.serializer()
        return arrayOf(booleanSerializer, booleanSerializer, booleanSerializer.nullable, booleanSerializer)
    }

    override fun deserialize(decoder: Decoder): BrowserInitialConfig {
        var openSearch = false
        var openPlayer = false
        var fullscreen: Boolean? = null
        var openSearchScreen = false

        // The local defaults above are what the constructor receives for any element that never
        // appears, which matters only for openSearchScreen since the others are required.
        val composite = decoder.beginStructure(descriptor)

        var index: Int
        // Bit i is set once element i is decoded. Example: input with only openSearch and
        // fullscreen gives 0b0101, which masked with 0b0111 is not 0b0111, so decoding fails on
        // openPlayer.
        var flags = 0

        while (true) {
            index = composite.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break

            when (index) {
                0 -> {
                    openSearch = composite.decodeBooleanElement(descriptor, 0)
                    flags = flags or 0b0001
                }

                1 -> {
                    openPlayer = composite.decodeBooleanElement(descriptor, 1)
                    flags = flags or 0b0010
                }

                2 -> {
                    // Accepts an explicit null, and the current value is handed to the decoder as
                    // the previous value for this element.
                    fullscreen = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        Boolean.serializer(),
                        fullscreen
                    )
                    // The bit is set even when the decoded value is null, so an explicit null
                    // counts as present while an absent key fails the required check.
                    flags = flags or 0b0100
                }

                3 -> {
                    openSearchScreen = composite.decodeBooleanElement(descriptor, 3)
                    flags = flags or 0b1000
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Ends the structure before validation, so missing-field errors are thrown only after all
        // input has been read.
        composite.endStructure(descriptor)

        // The first three elements are required.
        if ((flags and 0b0111) != 0b0111) {
            throwMissingFieldException(flags, 0b0111, descriptor)
        }

        return BrowserInitialConfig(
            openSearch = openSearch,
            openPlayer = openPlayer,
            fullscreen = fullscreen,
            openSearchScreen = openSearchScreen // default false if missing
        )
    }

    /**
     * Writes elements by descriptor index; fullscreen is written even when null.
     */
    override fun serialize(encoder: Encoder, value: BrowserInitialConfig) {
        val composite = encoder.beginStructure(descriptor)

        composite.encodeBooleanElement(descriptor, 0, value.openSearch)
        composite.encodeBooleanElement(descriptor, 1, value.openPlayer)
        composite.encodeNullableSerializableElement(
            descriptor,
            2,
            Boolean.serializer(),
            value.fullscreen
        )
        // Optional element: written only when it differs from its default or defaults are encoded
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.openSearchScreen) {
            composite.encodeBooleanElement(descriptor, 3, value.openSearchScreen)
        }

        composite.endStructure(descriptor)
    }

    /**
     * BrowserInitialConfig has no type parameters, so there are no serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
