/*
 * Parses the settings JSON into a feature map and an optional experiment name.
 */
package com.selvoro.video.player.settings

import com.selvoro.video.player.json.JsonAdapter2
import org.json.JSONObject

internal class SettingsResponseParser : JsonAdapter2<SettingsResponse2> {

    override fun fromJsonObject(target: JSONObject): SettingsResponse2 {
        val features = target.getJSONObject("features")
        // An absent or empty experiment field becomes null.
        val experiment = target.optString("experiment").takeIf { it.isNotEmpty() }
        return SettingsResponse2(
            features = features.keys().asSequence().associateWith { key -> features.getBoolean(key) },
            experiment = experiment
        )
    }
}
