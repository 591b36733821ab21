/*
 * Writes a UserType as the toString of its typeId, so a typeId of 3 is emitted as the JSON string
 * "3", not a number.
 */
package app.analytics.ping

import app.analytics.model.UserType
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class UserTypeSerializer : JsonSerializer<UserType> {
    override fun serialize(src: UserType, typeOfSrc: Type, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(src.typeId.toString())
}
