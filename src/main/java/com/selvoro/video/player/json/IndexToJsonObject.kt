/*
 * Maps an index to the JSON object at that position of the wrapped array.
 */
package com.selvoro.video.player.json

import org.json.JSONArray
import org.json.JSONObject

class IndexToJsonObject(private val jsonArray: JSONArray) : (Int) -> JSONObject {

    override fun invoke(index: Int): JSONObject = jsonArray.getJSONObject(index)
}
