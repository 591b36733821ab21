/*
 * Builds a GAMResponse from a JSON object, requiring "image" and "pixel" while treating "clickUrl"
 * and "destUrl" as optional.
 */
package com.selvoro.video.player.plugin.background.framead.api.adapter

// The nullable extension, not JSONObject's own optString member
import com.selvoro.video.player.json.optStringOrNull
import com.selvoro.video.player.json.JsonAdapter2
import com.selvoro.video.player.plugin.background.framead.data.GAMResponse
import org.json.JSONObject

class GamResponseAdapter : JsonAdapter2<GAMResponse> {

    override fun fromJsonObject(target: JSONObject): GAMResponse {
        return with(target) {
            // A missing optional URL becomes an empty string, so every GAMResponse field stays
            // non-null and absence shows up as "".
            GAMResponse(
                image = getString("image"),
                pixel = getString("pixel"),
                clickUrl = optStringOrNull("clickUrl") ?: "",
                destUrl = optStringOrNull("destUrl") ?: ""
            )
        }
    }
}
