/*
 * Extensions that copy nullable values into a Bundle and turn a Bundle into JSON or a string map.
 * Each put helper writes only when the value is non-null, so passing null leaves any earlier value
 * under that key in place.
 */
package app.analytics.bundle

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONObject

internal fun Bundle.putBooleanIfNotNull(key: String, value: Boolean?) {
    value?.let { putBoolean(key, it) }
}

internal fun Bundle.putDoubleIfNotNull(key: String, value: Double?) {
    value?.let { putDouble(key, it) }
}

internal fun Bundle.putIntIfNotNull(key: String, value: Int?) {
    value?.let { putInt(key, it) }
}

internal fun Bundle.putLongIfNotNull(key: String, value: Long?) {
    value?.let { putLong(key, it) }
}

internal fun Bundle.putBundleIfNotNull(key: String, value: Bundle?) {
    value?.let { putBundle(key, it) }
}

internal fun Bundle.putIntegerArrayListIfNotNull(key: String, value: ArrayList<Int>?) {
    value?.let { putIntegerArrayList(key, it) }
}

internal fun Bundle.putStringIfNotNull(key: String, value: String?) {
    value?.let { putString(key, it) }
}

internal fun Bundle.putStringArrayListIfNotNull(key: String, value: ArrayList<String>?) {
    value?.let { putStringArrayList(key, it) }
}

/**
 * Converts recursively: nested Bundles become nested JSONObjects, maps and lists become JSON
 * containers, Java arrays go through the wrapping below, and other values are stored as they are.
 * Keys with null values are dropped, so they are absent from the JSON rather than JSON null.
 */
internal fun Bundle.toJsonObject(): JSONObject {
    val json = JSONObject()
    keySet().filter { get(it) != null }.toList().forEach {
        var obj: Any? = get(it)
        if (obj != null) {
            obj = when (obj) {
                is Bundle -> obj.toJsonObject()
                is Map<*, *> -> JSONObject(obj)
                is List<*> -> JSONArray(obj)
                else -> {
                    if (obj.javaClass.isArray) {
                        // Wrap the array in an object so JSONObject converts it to a JSONArray
                        JSONObject(mapOf("k" to obj)).getJSONArray("k")
                    } else {
                        obj
                    }
                }
            }
        }
        json.put(it, obj)
    }
    return json
}

/**
 * Keeps only values readable as String, because getString yields null for other types, so a key
 * set with putInt("n", 1) is left out.
 */
internal fun Bundle.toStringMap(): Map<String, String> {
    val map: MutableMap<String, String> = HashMap()
    keySet().forEach {
        getString(it)?.let { value ->
            map[it] = value
        }
    }
    return map
}
