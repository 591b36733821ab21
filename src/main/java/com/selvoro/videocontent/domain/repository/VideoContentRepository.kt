/*
 * Declares the contract for video content data: one call turns a domain item and a configuration
 * into a MediaInfo2, and the other returns a Flow of VideoContentAggregator values for a given
 * string and request type.
 */
package com.selvoro.videocontent.domain.repository

import androidx.annotation.Keep
import app.videocontent.VideoContentAggregator
import com.selvoro.videocontent.VideoContentConfiguration
import com.selvoro.videocontent.domain.model.VideoContentDomain
import com.selvoro.videocontent.domain.model.VideoContentRequestType
import kotlinx.coroutines.flow.Flow
import mn.MediaInfo2

@Keep
internal interface VideoContentRepository {
    fun getMedia(
        videoContent: VideoContentDomain,
        videoContentConfiguration: VideoContentConfiguration
    ): MediaInfo2

    /**
     * Being suspend, it can only be called from a coroutine, and the Flow it returns is collected
     * separately afterwards.
     */
    suspend fun getVideoContent(
        videoIdOrUrl: String,
        type: VideoContentRequestType
    ): Flow<VideoContentAggregator>
}
