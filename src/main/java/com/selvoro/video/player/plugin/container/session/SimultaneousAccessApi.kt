/*
 * Declares the suspending call that sends one heartbeat for a session.
 */
package com.selvoro.video.player.plugin.container.session

internal interface SimultaneousAccessApi {
    suspend fun sendHeartbeat(baseUrl: String, session: String)
}
