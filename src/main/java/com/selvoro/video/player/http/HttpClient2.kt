/*
 * Declares suspending HTTP calls that each return an HttpResponse holding a status and a body
 * text; params, headers and cookies default to empty maps.
 */
package com.selvoro.video.player.http

interface HttpClient2 {

    suspend fun post(
        url: String,
        params: Map<String, String> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        cookies: Map<String, String> = emptyMap()
    ): HttpResponse

    suspend fun get(
        url: String,
        params: Map<String, String> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        cookies: Map<String, String> = emptyMap()
    ): HttpResponse

    /**
     * Sends the json string as the request body instead of encoded params.
     */
    suspend fun postJson(
        url: String,
        json: String,
        headers: Map<String, String> = emptyMap(),
        cookies: Map<String, String> = emptyMap()
    ): HttpResponse
}
