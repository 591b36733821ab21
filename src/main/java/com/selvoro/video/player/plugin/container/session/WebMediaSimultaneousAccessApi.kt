/*
 * Sends an authenticated POST heartbeat for a session and turns a failed response into a typed
 * exception. A successful response returns without reading its body. Otherwise the body is parsed
 * through the JSON adapter, and only a 403 whose body code matches the simultaneous-access value
 * becomes SimultaneousAccessExceededException.
 */
package com.selvoro.video.player.plugin.container.session

import com.selvoro.video.player.http.HttpClient2
import com.selvoro.video.player.json.JsonAdapter2
import org.json.JSONObject

class WebMediaSimultaneousAccessApi(
    private val httpClient: HttpClient2,
    private val jsonAdapter: JsonAdapter2<HeartbeatResponse>
) : SimultaneousAccessApi {

    override suspend fun sendHeartbeat(baseUrl: String, session: String) {
        val response = httpClient.post(
            heartbeatUrl(baseUrl),
            headers = mapOf("Authorization" to "Bearer $session")
        )

        if (!response.isSuccessful) {
            // Both malformed JSON and a null adapter result, which fails the cast, land in this
            // catch, so an unreadable body surfaces as HeartBeatParseException before the status
            // is ever checked.
            val responseBody = try {
                parseHeartbeat(response.body) as HeartbeatResponse
            } catch (e: Exception) {
                throw HeartBeatParseException()
            }

            // Both conditions must hold; a 403 with any other body code falls through to
            // UnsuccessfulResponseException.
            if (response.status.code == 403 && responseBody.code == "simultaneous-access-exceeded") {
                throw SimultaneousAccessExceededException()
            }
            throw UnsuccessfulResponseException()
        }
    }

    private fun heartbeatUrl(baseUrl: String): String = "$baseUrl/heartbeat"

    private fun parseHeartbeat(json: String): HeartbeatResponse? =
        jsonAdapter.fromJsonObject(JSONObject(json))

    class UnsuccessfulResponseException :
        Exception("Couldn't receive a successful response from SimultaneousAccessApi")

    class SimultaneousAccessExceededException : Exception("Simultaneous access exceeded exception")

    class HeartBeatParseException : Exception("Couldn't parse HeartBeat json exception")
}
