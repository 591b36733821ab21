/*
 * Converts a ShortIORequest to and from a JSON object keyed "domain" and "originalURL", so toJson
 * output reads back unchanged through fromJsonObject.
 */
package com.selvoro.video.player.plugin.background.framead.api.adapter

import com.selvoro.video.player.json.JsonAdapter2
import com.selvoro.video.player.plugin.background.framead.data.ShortIORequest
import org.json.JSONObject

class DomainUrlAdapter : JsonAdapter2<ShortIORequest> {

    /**
     * If either key is missing, getString throws JSONException, so no partial request is ever
     * built.
     */
    override fun fromJsonObject(target: JSONObject): ShortIORequest = with(target) {
        ShortIORequest(
            domain = getString("domain"),
            originalURL = getString("originalURL")
        )
    }

    override fun toJson(target: ShortIORequest): String {
        return JSONObject().apply {
            put("domain", target.domain)
            put("originalURL", target.originalURL)
        }.toString()
    }
}
