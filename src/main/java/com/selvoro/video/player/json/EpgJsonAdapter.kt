/*
 * Turns a JSON object's "programs" array into an Epg through the injected program adapter; Epg
 * arrays always come back null.
 */
package com.selvoro.video.player.json

import com.selvoro.video.player.plugin.container.epg.Epg
import com.selvoro.video.player.plugin.container.epg.LiveProgram
import org.json.JSONArray
import org.json.JSONObject

class EpgJsonAdapter(private val liveProgramJsonAdapter: JsonAdapter2<LiveProgram>) : JsonAdapter2<Epg> {

    private fun parsePrograms(target: JSONObject): Array<LiveProgram>? {
        // A missing key, a non-array value or any parse exception gives null, so one malformed
        // program discards the whole list.
        return runCatching {
            target.takeIf { it.has("programs") }?.let {
                liveProgramJsonAdapter.fromJsonArray(it.getJSONArray("programs"))
            }
        }.getOrNull()
    }

    override fun fromJsonArray(target: JSONArray): Array<Epg>? = null

    override fun fromJsonObject(target: JSONObject): Epg? {
        return parsePrograms(target)?.let { Epg(it) }
    }
}
