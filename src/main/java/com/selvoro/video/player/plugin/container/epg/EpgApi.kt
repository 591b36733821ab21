/*
 * Contract for fetching a transmission's guide over a time window.
 */
package com.selvoro.video.player.plugin.container.epg

interface EpgApi {
    suspend fun fetchEpg(transmissionId: Int, timeWindow: LongRange): Epg
}
