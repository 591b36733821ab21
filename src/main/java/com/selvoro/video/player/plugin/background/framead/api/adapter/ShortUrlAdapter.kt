/*
 * Reads the single "shortURL" string from a JSON object into a ShortIOResponse; if the key is
 * missing, getString throws JSONException.
 */
package com.selvoro.video.player.plugin.background.framead.api.adapter

import com.selvoro.video.player.json.JsonAdapter2
import com.selvoro.video.player.plugin.background.framead.data.ShortIOResponse
import org.json.JSONObject

class ShortUrlAdapter : JsonAdapter2<ShortIOResponse> {

    override fun fromJsonObject(target: JSONObject): ShortIOResponse {
        return with(target) {
            ShortIOResponse(shortURL = getString("shortURL"))
        }
    }
}
