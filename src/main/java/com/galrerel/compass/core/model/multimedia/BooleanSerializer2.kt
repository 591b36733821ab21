/*
 * Lets Gson emit boolean values as numbers; PlaybackInfoSerializer registers it for both primitive
 * and boxed Boolean.
 */
package com.galrerel.compass.core.model.multimedia

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

// Writes booleans as 1 or 0
class BooleanSerializer2 : JsonSerializer<Boolean> {
    /**
     * The result depends only on src; typeOfSrc and ctx are ignored.
     */
    override fun serialize(src: Boolean, typeOfSrc: Type, ctx: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(if (src) 1 else 0)
    }
}
