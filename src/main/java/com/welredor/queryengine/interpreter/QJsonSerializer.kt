/*
 * Turns JSON input into a QJson tree in two steps: it first decodes a plain JsonElement, then maps
 * that element recursively. Strings, null, booleans and numbers become primitives, and arrays
 * become QArray. Objects become a function reference when they have an "r" key, or a function call
 * when they have both "c" and "i". Any attempt to encode a value throws.
 */
package com.welredor.queryengine.interpreter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

object QJsonSerializer : KSerializer<QJson> {
    private val delegate = JsonElement.serializer()

    override val descriptor: SerialDescriptor = delegate.descriptor

    @Suppress("ComplexMethod", "ThrowsCount") // mapping doesn't need to be smaller
    private fun convertElement(element: JsonElement): QJson =
        when (element) {
            is JsonPrimitive -> {
                if (element.isString) {
                    QJson.QPrimitive.QString(element.content)
                } else if (element == JsonNull) {
                    QJson.QPrimitive.QNull
                } else {
                    val content = element.content
                    // Non-string primitives are either booleans or numbers
                    if (content.contains("true", false) || content.contains("false", false)) {
                        QJson.QPrimitive.QBoolean(content.toBooleanStrict())
                    } else if (content.contains('.') || content.contains('e', ignoreCase = true)) {
                        QJson.QPrimitive.QDouble(content.toDouble())
                    } else {
                        QJson.QPrimitive.QLong(content.toLong())
                    }
                }
            }
            is JsonArray -> QJson.QArray(element.map(::convertElement))
            is JsonObject -> {
                // The "r" check comes first, so an object with "r" plus "c" and "i" is read as a
                // reference.
                if (element.containsKey("r")) {
                    QJson.FunctionRef(element.getValue("r").jsonPrimitive.content)
                } else if (element.containsKey("c") && element.containsKey("i")) {
                    val command = element.getValue("c").jsonPrimitive.content
                    // Parameters convert recursively, so nested calls and arrays become nested
                    // QJson values.
                    val params = element["i"]!!.jsonArray.map(::convertElement)
                    QJson.FunctionCall(command, params)
                } else {
                    throw IllegalArgumentException("Cannot deserialize: $element")
                }
            }
            else -> throw IllegalArgumentException("Cannot deserialize: $element")
        }

    override fun deserialize(decoder: Decoder): QJson =
        // Decode as a plain JsonElement first, then convert it
        convertElement(decoder.decodeSerializableValue(delegate))

    override fun serialize(encoder: Encoder, value: QJson) {
        throw IllegalStateException("Attempt to serialize QJson to JSON")
    }
}
