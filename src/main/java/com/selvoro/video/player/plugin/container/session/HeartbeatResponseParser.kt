/*
 * Turns a JSON object into a HeartbeatResponse by reading its code and reason keys; optString does
 * not throw when a key is missing.
 */
package com.selvoro.video.player.plugin.container.session

import com.selvoro.video.player.json.JsonAdapter2
import org.json.JSONObject

class HeartbeatResponseParser : JsonAdapter2<HeartbeatResponse> {
    override fun fromJsonObject(target: JSONObject): HeartbeatResponse {
        return HeartbeatResponse(
            code = target.optString("code"),
            reason = target.optString("reason"),
        )
    }
}
