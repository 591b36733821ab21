/*
 * Converts poll types to and from their JSON string values for Moshi, through PollType.fromValue
 * and value.
 */
package com.selvoro.poll.data.adapter

import com.selvoro.poll.data.model.PollType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class PollTypeAdapter {

    @FromJson
    fun fromJson(value: String) = PollType.fromValue(value)

    @ToJson
    fun toJson(pollType: PollType) = pollType.value
}
