/*
 * Sends Horizon requests as GETs built from the base URL, the request type and the query
 * parameters, with cookies parsed from a raw string; the URL is logged and the response is
 * discarded.
 */
package com.selvoro.video.player.plugin.container.horizon

import com.selvoro.video.player.http.HttpClient2
import com.selvoro.video.player.log.PlayerLog

internal class DefaultHorizonApi(
        private val httpClient: HttpClient2,
        private val baseUrl: String
) : HorizonApi {

    override suspend fun sendRequest(cookies: String?, params: Map<String, Any>, requestType: String) {
        val url = buildUrl(params, requestType)
        val cookieMap = parseCookies(cookies)
        httpClient.get(url = url, cookies = cookieMap)
    }

    // Splits on ';' and splits each cookie at its first '=' into name and value
    private fun parseCookies(cookies: String?): Map<String, String> {
        // A null string gives an empty map, pieces without '=' are dropped, and a repeated name
        // keeps its last value.
        return cookies?.split(";").orEmpty().filter { it.contains("=") }
                .associate { it.substringBefore("=").trim() to it.substringAfter("=").trim() }
    }

    private fun buildUrl(params: Map<String, Any>, request: String): String {
        // Example: {a=1, b=2} joins to "a=1&b=2"; an empty map makes reduce throw.
        val paramsUrl = params.map { "${it.key}=${it.value}" }.reduce { acc, s -> "$acc&$s" }
        return "$baseUrl$request?$paramsUrl".also { PlayerLog.debug("Horizon url", it) }
    }
}
