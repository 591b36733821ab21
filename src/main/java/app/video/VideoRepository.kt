package app.video

import app.zalnoza.model.ZalnozaVideo

/**
 * Both functions suspend, so implementations may fetch over the network.
 */
interface VideoRepository {
    suspend fun fetchVideoByUrl(url: String): ZalnozaVideo?

    suspend fun fetchVideos(): List<ZalnozaVideo>
}
