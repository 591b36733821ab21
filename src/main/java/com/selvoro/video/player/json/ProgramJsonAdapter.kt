/*
 * Converts live programs between JSON and LiveProgram: parsing reads snake_case keys with optional
 * ids and names, while serialising writes camelCase keys.
 */
package com.selvoro.video.player.json

import com.selvoro.video.player.plugin.container.epg.LiveProgram
import org.json.JSONArray
import org.json.JSONObject

class ProgramJsonAdapter : JsonAdapter2<LiveProgram> {

    override fun fromJsonObject(target: JSONObject): LiveProgram {
        // Ids must be stored as JSON integers; a string such as "12", a decimal or a value too
        // large for Int yields null.
        val programId = target.optInteger("program_id")
        val programName = target.optStringOrNull("program")
        val channelId = target.optInteger("channel_id")
        val channelName = target.optStringOrNull("channel")
        // Both times are required: getLong throws if the key is missing or not numeric, and unlike
        // optInteger it accepts a numeric string.
        val startTime = target.getLong("start_time")
        val endTime = target.getLong("end_time")
        return LiveProgram(programId, programName, channelId, channelName, startTime, endTime)
    }

    override fun fromJsonArray(target: JSONArray): Array<LiveProgram>? {
        // Programs are parsed in array order; an exception from any element, such as a non-object
        // entry or missing times, propagates out of this method.
        val programs = ArrayList<LiveProgram>()
        (0 until target.length())
            .asSequence()
            .map(IndexToJsonObject(target))
            .forEach { jsonObject ->
                val liveProgram = fromJsonObject(jsonObject)
                programs.add(liveProgram)
            }
        return programs.toTypedArray()
    }

    override fun toJson(target: LiveProgram): String? {
        val json = JSONObject()
        // A null id or name leaves its key out, since org.json's put with a null value removes the
        // key.
        json.put("programId", target.programId)
        json.put("program", target.program)
        json.put("channelId", target.channelId)
        json.put("channel", target.channel)
        json.put("startTime", target.startTime)
        json.put("endTime", target.endTime)
        return json.toString()
    }
}
