/*
 * Fetches video content and resolves its media through the repository. getVideoContent derives the
 * request type from the video id with parseVideoRequestType before calling the repository.
 * getMedia passes its arguments through unchanged.
 */
package app.video.usecase

import analytics2.parseVideoRequestType
import com.selvoro.videocontent.VideoContentConfiguration
import com.selvoro.videocontent.domain.model.VideoContentDomain
import com.selvoro.videocontent.domain.repository.VideoContentRepository

internal class VideoContentUseCase(
    private val repository: VideoContentRepository
) {
    suspend fun getVideoContent(videoId: String) =
        repository.getVideoContent(videoId, parseVideoRequestType(videoId))

    fun getMedia(
        videoContent: VideoContentDomain,
        videoContentConfiguration: VideoContentConfiguration
    ) = repository.getMedia(videoContent, videoContentConfiguration)
}
