/*
 * Converts a string-keyed map to JSON text and back through one Moshi adapter that is built once
 * for Map<String, Any>.
 */
package app.util

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal object PropertiesJsonCodec {
    private val adapter = Moshi
        .Builder()
        .build()
        .adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    @JvmStatic
    fun serializeProperties(map: Map<String, Any?>): String =
        adapter.toJson(map)

    @JvmStatic
    fun parseProperties(flattenedMap: String): Map<String, Any?> =
        adapter.fromJson(flattenedMap)
            ?: throw IllegalArgumentException("Unable to deserialize properties: $flattenedMap")
}
