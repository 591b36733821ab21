/*
 * Lets kotlinx.serialization read and write untyped scalar values by routing them through
 * JsonPrimitive. On the way out, serialize turns the Kotlin value into a primitive; on the way in,
 * deserialize turns the decoded primitive back into a Kotlin value. Only null, Boolean, Number,
 * String and JsonPrimitive are accepted, and anything else fails with SerializationException.
 */
package com.selvoro.alrotor.player.shared.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

object AnyValueSerializer : KSerializer<Any?> {
    private val delegateSerializer = JsonPrimitive.serializer()

    /**
     * Reuses JsonPrimitive's descriptor, so formats treat this value exactly like a JSON
     * primitive.
     */
    override val descriptor: SerialDescriptor = delegateSerializer.descriptor

    override fun serialize(
        encoder: Encoder,
        value: Any?,
    ) {
        encoder.encodeSerializableValue(
            delegateSerializer,
            value.toJsonPrimitive(),
        )
    }

    override fun deserialize(decoder: Decoder): Any? {
        return decoder.decodeSerializableValue(delegateSerializer).toAnyValue()
    }

    private fun Any?.toJsonPrimitive(): JsonPrimitive {
        return when (this) {
            null -> JsonNull
            is JsonPrimitive -> this
            is Boolean -> JsonPrimitive(this)
            is Number -> JsonPrimitive(this)
            is String -> JsonPrimitive(this)
            else -> throw SerializationException("Invalid type to serialize: ${this::class.simpleName}")
        }
    }

    private fun JsonPrimitive.toAnyValue(): Any? {
        return when {
            // Quoted values stay text, so the JSON string "true" comes back as a String and never
            // as a Boolean; the checks below only see unquoted literals.
            isString -> content
            // The comparisons ignore case, so an unquoted NULL, True or FALSE also maps to null or
            // a Boolean.
            content.equals("null", true) -> null
            content.equals("true", true) -> true
            content.equals("false", true) -> false
            else -> {
                // The narrowest numeric type wins: 42 becomes Int, 3000000000 overflows Int and
                // becomes Long, and 1.5 fails both and becomes Double.
                content.toIntOrNull()
                    ?: content.toLongOrNull()
                    ?: content.toDoubleOrNull()
                    ?: throw SerializationException("Invalid content to deserialize: $content")
            }
        }
    }
}
