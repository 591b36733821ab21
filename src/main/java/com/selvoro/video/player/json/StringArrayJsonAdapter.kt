/*
 * Wraps a string array as the "attempts" array of a JSON object, e.g. ["a","b"] becomes
 * {"attempts":["a","b"]}.
 */
package com.selvoro.video.player.json

import org.json.JSONArray
import org.json.JSONObject

class StringArrayJsonAdapter : JsonAdapter2<Array<String>> {

    override fun toJson(target: Array<String>): String {
        val json = JSONObject()
        json.put("attempts", JSONArray(target))
        return json.toString()
    }
}
