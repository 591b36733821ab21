/*
 * Works as a single-entry memo: map returns the stored aggregator when the response equals the
 * last one; otherwise it builds a new aggregator and replaces both stored values.
 */
package videomapper

import app.videocontent.PageDataDomain
import app.videocontent.VideoContentAggregator
import com.selvoro.videocontent.data.entity.VideoContentResponse
import com.selvoro.videocontent.domain.model.VideoContentDomain

/**
 * Maps a video content response to its playlist and page data, keeping the last mapping so the
 * same response is not mapped twice.
 */
class VideoContentCache {
    private var lastResponse: VideoContentResponse? = null
    private var lastAggregator: VideoContentAggregator? = null

    /**
     * Synchronized, so the check and the two writes at the end happen as one step; without it,
     * concurrent calls could pair one response with another call's aggregator.
     */
    @Synchronized
    fun map(response: VideoContentResponse): VideoContentAggregator {
        // Compares with == (equals), not identity; the first call always misses because
        // lastAggregator is still null.
        lastAggregator?.takeIf { response == lastResponse }?.let { return it }
        val page = response.page
        // A missing subscriberOnly flag maps to false; the other fields pass through unchanged, in
        // the response's video order.
        val aggregator = VideoContentAggregator(
            response.videos.map { video ->
                VideoContentDomain(
                    id = video.id,
                    url = video.urlForConsumption,
                    thumbnailUrl = video.thumbnail,
                    title = video.title,
                    description = video.description,
                    createdAt = video.createdAt,
                    duration = video.duration,
                    subscribersOnly = video.subscriberOnly ?: false,
                    tags = video.tags,
                    exhibitedAt = video.exhibitedAt,
                    isVertical = video.isVertical,
                )
            },
            PageDataDomain(page.commercial.adUnit, page.commercial.adAccountId, page.commercial.adCmsId, page.mainUrl),
        )
        lastResponse = response
        lastAggregator = aggregator
        return aggregator
    }
}
