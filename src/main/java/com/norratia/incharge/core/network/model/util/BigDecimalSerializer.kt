/*
 * Maps BigDecimal to and from a string primitive, so decimal values keep their exact digits and
 * never pass through a floating-point number.
 */
package com.norratia.incharge.core.network.model.util

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BigDecimalSerializer : KSerializer<BigDecimal> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "BigDecimal",
            PrimitiveKind.STRING,
        )

    /**
     * Throws NumberFormatException when the text is not a decimal literal.
     */
    override fun deserialize(decoder: Decoder): BigDecimal = BigDecimal(decoder.decodeString())

    override fun serialize(
        encoder: Encoder,
        value: BigDecimal,
    ) = encoder.encodeString(value.toPlainString().toString())
}
