/*
 * Turns a JSON object into the concrete Convertible subtype named by its className field.
 * deserialize reads that name, getClassInstance loads and checks the class, and Gson's context
 * then builds the object as that class.
 */
package com.selvoro.globoid.connect.core.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import unnamed.Convertible
import java.lang.reflect.Type

internal class ConvertibleDeserializer<T : Convertible> : JsonDeserializer<T> {

    private fun getClassInstance(className: String): Class<T> {
        val clazz = try {
            // The false flag loads the class without running its static initializers. A class that
            // cannot be found becomes a JsonParseException.
            Class.forName(className, false, ConvertibleDeserializer::class.java.classLoader)
        } catch (e: ClassNotFoundException) {
            throw JsonParseException(e.message)
        }
        if (!Convertible::class.java.isAssignableFrom(clazz)) {
            throw JsonParseException("Class $className is not a Convertible")
        }
        @Suppress("UNCHECKED_CAST")
        return clazz as Class<T>
    }

    override fun deserialize(jsonElement: JsonElement, type: Type?, deserializationContext: JsonDeserializationContext): T {
        val jsonObject = jsonElement.asJsonObject
        // A missing or non-primitive className fails this cast and throws before any class lookup.
        val className = (jsonObject[CLASSNAME] as JsonPrimitive).asString
        return deserializationContext.deserialize(jsonObject, getClassInstance(className))
    }

    companion object {
        private const val CLASSNAME: String = "className"
    }
}
