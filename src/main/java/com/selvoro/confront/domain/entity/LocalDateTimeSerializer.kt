/*
 * Lets kotlinx.serialization encode an OffsetDateTime as one string in ISO offset date-time form
 * and decode it with the same formatter, so the offset survives the round trip.
 */
package com.selvoro.confront.domain.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

class LocalDateTimeSerializer : KSerializer<OffsetDateTime> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("OffsetDateTime")
    override fun serialize(encoder: Encoder, obj: OffsetDateTime) {
        encoder.encodeString(obj.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    }

    /**
     * Text that is not an ISO offset date-time makes parse throw DateTimeParseException.
     */
    override fun deserialize(decoder: Decoder): OffsetDateTime =
        OffsetDateTime.parse(decoder.decodeString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
