/*
 * Sends a Horizon request with optional cookies, query parameters and a request type.
 */
package com.selvoro.video.player.plugin.container.horizon

interface HorizonApi {
    suspend fun sendRequest(cookies: String?, params: Map<String, Any>, requestType: String)
}
