/*
 * Optional JSON conversions for T; each default returns null, so adapters override only what they
 * support.
 */
package com.selvoro.video.player.json

import org.json.JSONArray
import org.json.JSONObject

interface JsonAdapter2<T> {
    fun fromJsonObject(target: JSONObject): T? = null

    fun toJson(target: T): String? = null

    fun fromJsonArray(target: JSONArray): Array<T>? = null
}
