/*
 * Turns any map into a JSON array of two-element [key, value] arrays in the map's iteration order,
 * so {"a" to "1", "b" to null} becomes [["a","1"],["b",null]].
 */
package app.analytics.ping

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class PairListMapSerializer : JsonSerializer<Map<*, *>> {
    override fun serialize(src: Map<*, *>, typeOfSrc: Type, context: JsonSerializationContext?): JsonElement {
        val pairs = src.toList()
        val pairsArray = JsonArray(pairs.size)
        for (pair in pairs) {
            val element = JsonArray(2)
            // Keys and values must be String or null; any other type throws ClassCastException
            // here.
            element.add(pair.first as String?)
            element.add(pair.second as String?)

            pairsArray.add(element)
        }
        return pairsArray
    }

}
