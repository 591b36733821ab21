package com.welredor.queryengine.state

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

/**
 * Writes a [CRDTState] in its compact JSON form ([Serialize]) and reads it back with [Parse];
 * JSON formats only.
 */
object CRDTStateSerializer : KSerializer<CRDTState> {
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun serialize(encoder: Encoder, value: CRDTState) =
        JsonElement.serializer().serialize(encoder, Serialize.serialize(value))

    override fun deserialize(decoder: Decoder): CRDTState =
        Parse.parse(JsonElement.serializer().deserialize(decoder))
}
