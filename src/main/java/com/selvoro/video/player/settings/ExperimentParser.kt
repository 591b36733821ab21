/*
 * Turns an experiment-choice JSON reply into a name and alternative pair, taken only from the
 * first entry of its "experiments" array.
 */
package com.selvoro.video.player.settings

import com.selvoro.video.player.json.JsonAdapter2
import org.json.JSONObject

internal class ExperimentParser : JsonAdapter2<Pair<String, String>?> {

    override fun fromJsonObject(target: JSONObject): Pair<String, String>? {
        val experiments = target.optJSONArray("experiments") ?: return null
        // Returns null when the array is missing or empty; a missing name or alternative becomes
        // an empty string.
        return (0 until experiments.length()).asSequence()
            .map { experiments.getJSONObject(it) }
            .map { it.optString("name") to it.optString("alternative") }
            .toList()
            .toTypedArray()
            .firstOrNull()
    }
}
