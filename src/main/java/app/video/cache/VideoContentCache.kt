package app.video.cache

import app.videocontent.PageDataDomain
import app.videocontent.VideoContentAggregator
import com.selvoro.videocontent.data.entity.Video
import com.selvoro.videocontent.data.entity.VideoContentResponse
import com.selvoro.videocontent.domain.model.VideoContentDomain

/**
 * Maps a video-content response to what the screen holds: the playlist in the response's order
 * and the page's ad data and main url.
 */
class VideoContentCache {
    fun map(response: VideoContentResponse): VideoContentAggregator = VideoContentAggregator(
        response.videos.map { it.toDomain() },
        PageDataDomain(
            response.page.commercial.adUnit,
            response.page.commercial.adAccountId,
            response.page.commercial.adCmsId,
            response.page.mainUrl
        )
    )

    private fun Video.toDomain() = VideoContentDomain(
        id = id,
        url = urlForConsumption,
        thumbnailUrl = thumbnail,
        title = title,
        description = description,
        timeAgo = statusDate,
        createdAt = createdAt,
        duration = duration,
        subscribersOnly = subscriberOnly,
        tags = tags,
        exhibitedAt = exhibitedAt,
        isVertical = isVertical
    )
}
