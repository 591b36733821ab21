/*
 * Converts a final score between JSON and FinalScore for Moshi. A bare number becomes a
 * DoubleValue. Any other token is read as an object whose string label and value fields form an
 * EmojiValue. Writing produces the same two shapes.
 */
package com.dortavik.multicontent.data.adapter

import com.dortavik.multicontent.v2.data.entity.FinalScore
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class FinalScoreAdapter {

    @FromJson
    fun fromJson(jsonReader: JsonReader): FinalScore {
        return if (jsonReader.peek() == JsonReader.Token.NUMBER) {
            val value = jsonReader.nextDouble()
            FinalScore.DoubleValue(value)
        } else {
            // Any token that is not a number must be an object with string label and value fields;
            // otherwise these casts throw a cast exception rather than a JsonDataException.
            val map = jsonReader.readJsonValue() as Map<*, *>
            val label = map["label"] as String
            val value = map["value"] as String
            FinalScore.EmojiValue(label, value)
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: FinalScore) {
        when (value) {
            is FinalScore.DoubleValue -> writer.value(value.value)
            is FinalScore.EmojiValue -> {
                writer.beginObject()
                writer.name("label").value(value.label)
                writer.name("value").value(value.value)
                writer.endObject()
            }
        }
    }
}
