/*
 * Writes PlaybackInfo to a JSON tree with its own Gson, in which each boolean field becomes 1 or
 * 0.
 */
package com.galrerel.compass.core.model.multimedia

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import app.analytics.ping.configureGson
import java.lang.reflect.Type

class PlaybackInfoSerializer : JsonSerializer<PlaybackInfo> {
    /**
     * Both registrations are needed: javaObjectType is the boxed java.lang.Boolean, while
     * Boolean::class.java is primitive boolean, the type of PlaybackInfo's non-null fields.
     */
    private val gson: Gson by lazy {
        GsonBuilder().configureGson()
            .registerTypeAdapter(
                Boolean::class.javaObjectType,
                BooleanSerializer2()
            )
            .registerTypeAdapter(
                Boolean::class.java,
                BooleanSerializer2()
            )
            .create()
    }

    /**
     * Uses the private gson rather than context, so the numeric booleans apply only inside
     * PlaybackInfo.
     */
    override fun serialize(src: PlaybackInfo, typeOfSrc: Type, context: JsonSerializationContext?): JsonElement {
        return gson.toJsonTree(src)
    }
}
