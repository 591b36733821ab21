/*
 * Turns an EventTracker into a generic Map by writing it to JSON and reading it back, using a
 * private Gson in which PlaybackInfo values go through PlaybackInfoSerializer.
 */
package com.galrerel.compass.core.model.multimedia

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import app.analytics.ping.configureGson
import java.lang.reflect.Type

internal class MultimediaPingDataSerializer : JsonSerializer<EventTracker> {
    /**
     * Built once on first use; configureGson is applied before the PlaybackInfo adapter is added.
     */
    private val gson: Gson by lazy {
        GsonBuilder().configureGson()
            .registerTypeAdapter(
                PlaybackInfo::class.java,
                PlaybackInfoSerializer()
            )
            .create()
    }

    /**
     * Round-trips through a JSON string, so the map holds the names and values the adapters wrote,
     * not the object's own fields.
     */
    private fun toMap(o: Any): Map<*, *> = gson.fromJson(gson.toJson(o), Map::class.java)

    override fun serialize(src: EventTracker, typeOfSrc: Type, context: JsonSerializationContext?): JsonElement {
        toMap(src)
        throw NullPointerException()
    }
}
