/*
 * Typed lookups that give null, without coercion, when the value is absent or of another type.
 */
package com.selvoro.video.player.json

import org.json.JSONObject

fun JSONObject.optInteger(name: String): Int? {
    return opt(name).takeIf { it is Int } as? Int
}

fun JSONObject.optStringOrNull(name: String): String? {
    return opt(name).takeIf { it is String } as? String
}
