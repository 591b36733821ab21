/*
 * Fetches a program guide for one transmission over a time window: fetchEpg builds a query URL
 * from the id and the range bounds, sends it as a GET through the HTTP client, and turns the
 * response body into an Epg through the JSON adapter. An unsuccessful response throws
 * EpgRequestException, and a null adapter result throws EpgParseException.
 */
package com.selvoro.video.player.plugin.container.epg

import com.selvoro.video.player.http.HttpClient2
import com.selvoro.video.player.json.JsonAdapter2
import kotlin.ranges.LongRange
import org.json.JSONObject

internal class WebMediaEPGApi(
    private val jsonAdapter: JsonAdapter2<Epg>,
    private val httpClient: HttpClient2,
    endpoint: String = "https://epg-api.player.example",
) : EpgApi {

    /**
     * Base URL for the media api request
     */
    private val baseUrl: String = "$endpoint/v2/programs/"

    override suspend fun fetchEpg(transmissionId: Int, timeWindow: LongRange): Epg {
        val url = buildUrl(transmissionId, timeWindow)
        val response = httpClient.get(url)

        if (!response.isSuccessful)
            throw EpgRequestException()

        return parseEpg(response.body) ?: throw EpgParseException()
    }

    /**
     * The range's first and last values become start_time and end_time, so id 7 with 100L..200L
     * yields baseUrl?transmission_id=7&start_time=100&end_time=200.
     */
    private fun buildUrl(transmissionId: Int, timeWindow: LongRange): String {
        return baseUrl + "?" +
            "transmission_id=" + transmissionId + "&" +
            "start_time=" + timeWindow.first + "&" +
            "end_time=" + timeWindow.last
    }

    private fun parseEpg(json: String) = jsonAdapter.fromJsonObject(JSONObject(json))

    class EpgRequestException : Exception("Couldn't connect and retrieve data from the EPG API for the provided arguments")
    class EpgParseException : Exception("Couldn't parse the retrieved data from the EPG API for the provided arguments")
}
