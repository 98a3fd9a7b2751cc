/*
 * Carries kotlinx.datetime Instant values as ISO-8601 strings, relying on the type's own toString
 * to write UTC text ending in Z and on parse to read it back.
 */
package com.norratia.incharge.core.network.model.util

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "Instant",
            PrimitiveKind.STRING,
        )

    override fun deserialize(decoder: Decoder): Instant {
        // parse throws on malformed text or on a timestamp without an offset.
        return Instant.Companion.parse(decoder.decodeString())
    }

    override fun serialize(
        encoder: Encoder,
        value: Instant,
    ) {
        encoder.encodeString(value.toString())
    }
}
