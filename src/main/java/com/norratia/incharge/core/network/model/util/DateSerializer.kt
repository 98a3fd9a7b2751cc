/*
 * Converts java.util.Date to and from ISO-8601 text. Reading accepts any zoned timestamp and
 * reduces it to an instant. Writing always emits UTC with milliseconds and a literal Z, a form
 * that reading accepts back.
 */
package com.norratia.incharge.core.network.model.util

import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DateSerializer : KSerializer<Date> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "Date",
            PrimitiveKind.STRING,
        )

    override fun deserialize(decoder: Decoder): Date {
        val dateString = decoder.decodeString()
        // ISO_ZONED_DATE_TIME needs an offset or zone in the text, such as Z or +02:00; a bare
        // local time makes parse throw DateTimeParseException.
        val zonedDateTime = ZonedDateTime.parse(dateString, DateTimeFormatter.ISO_ZONED_DATE_TIME)
        return Date.from(zonedDateTime.toInstant())
    }

    override fun serialize(
        encoder: Encoder,
        value: Date,
    ) {
        // A new formatter is built on every call, so no formatter instance is shared between
        // concurrent calls.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        // The pattern prints Z as a fixed letter, so the zone must be UTC for that letter to hold.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val dateString = dateFormat.format(value)
        encoder.encodeString(dateString)
    }
}
