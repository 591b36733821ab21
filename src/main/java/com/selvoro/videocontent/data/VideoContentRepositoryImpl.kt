/*
 * Fetches video content from the remote API, either by URL or by id, and passes the result to the
 * mapper, which turns it into the aggregator the caller collects. It also builds a MediaInfo2 from
 * an already mapped domain object.
 */
package com.selvoro.videocontent.data

import com.selvoro.architecture.BaseRepository
import com.selvoro.videocontent.VideoContentConfiguration
import com.selvoro.videocontent.data.remote.IVideoContentApi
import com.selvoro.videocontent.domain.model.VideoContentDomain
import com.selvoro.videocontent.domain.model.VideoContentRequestType
import com.selvoro.videocontent.domain.repository.VideoContentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mn.MediaInfo2
import videomapper.VideoContentCache
import app.videocontent.VideoContentAggregator

class VideoContentRepositoryImpl(
    private val videoContentRawMapper: VideoContentCache,
    private val api: IVideoContentApi
) : BaseRepository(), VideoContentRepository {

    override suspend fun getVideoContent(
        videoIdOrUrl: String,
        type: VideoContentRequestType
    ): Flow<VideoContentAggregator> {
        // The flow is cold, so the request runs only when a collector starts, and each collection
        // emits at most one value.
        return flow {
            // The request lambda is the third parameter; the others keep their defaults
            val result = networkBoundResource(
                fetchFromRemote = {
                    when (type) {
                        VideoContentRequestType.URL -> api.getVideoContentResponse(videoIdOrUrl)
                        VideoContentRequestType.ID -> api.getVideoContentByIdResponse(videoIdOrUrl)
                    }
                }
            )
            emit(
                requireNotNull(result).let {
                    videoContentRawMapper.map(it)
                }
            )
        }
    }

    override fun getMedia(
        videoContent: VideoContentDomain,
        videoContentConfiguration: VideoContentConfiguration
    ): MediaInfo2 {
        // Null id, title, description and thumbnail become empty strings, the token comes from the
        // configuration, and the last three arguments are always null.
        return MediaInfo2(
            videoContent.id.orEmpty(),
            videoContent.title.orEmpty(),
            videoContent.description.orEmpty(),
            videoContent.thumbnailUrl.orEmpty(),
            videoContentConfiguration.glbIdToken,
            null,
            null,
            null,
        )
    }
}
