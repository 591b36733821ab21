// Stand-in for the Urban Airship SDK's json value, which no registry serves: wraps a value read
// from json; toString() gives it back as json.
package com.urbanairship.json

import org.json.JSONArray
import org.json.JSONObject

class JsonValue(val value: Any?) {

    /** The value as a map, or an empty map when it is not one. */
    fun optMap(): JsonMap = when (value) {
        is JsonMap -> value
        is JSONObject -> JsonMap(value.keys().asSequence().associateWith { JsonValue(value.opt(it)) })
        is Map<*, *> -> JsonMap(value.entries.associate { (k, v) -> k.toString() to wrap(v) })
        else -> JsonMap(emptyMap())
    }

    override fun toString(): String = when (val json = toJson(value)) {
        is String -> JSONObject.quote(json)
        else -> json.toString()
    }

    override fun equals(other: Any?) = other is JsonValue && other.value == value

    override fun hashCode() = value?.hashCode() ?: 0

    companion object {
        @JvmStatic
        fun wrap(value: Any?): JsonValue = value as? JsonValue ?: JsonValue(value)

        /** Parses a json text; a text that is not json stays a plain string. */
        @JvmStatic
        fun parseString(json: String?): JsonValue =
            if (json == null) JsonValue(null)
            else runCatching { JsonValue(JSONObject("{\"v\":$json}").opt("v")) }.getOrDefault(JsonValue(json))

        private fun toJson(value: Any?): Any = when (value) {
            null -> JSONObject.NULL
            is JsonValue -> toJson(value.value)
            is JsonMap -> JSONObject().apply { value.map.forEach { (k, v) -> put(k, toJson(v)) } }
            is Map<*, *> -> JSONObject().apply { value.forEach { (k, v) -> put(k.toString(), toJson(v)) } }
            is Collection<*> -> JSONArray().apply { value.forEach { put(toJson(it)) } }
            else -> value
        }
    }
}

class JsonMap(val map: Map<String, JsonValue>) {

    operator fun get(key: String): JsonValue? = map[key]

    fun toJsonValue() = JsonValue(this)

    override fun toString() = toJsonValue().toString()
}
