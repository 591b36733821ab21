package com.selvoro.video.sdk.mapper

import com.selvoro.video.sdk.api.videosession.response.VideoSessionResponse
import com.selvoro.video.sdk.model.VideoInfo

/**
 * Maps a video session response to the video's playable resources.
 */
internal interface IResourceMapper {
    fun map(videoSessionResponse: VideoSessionResponse): List<VideoInfo.Resource>
}
