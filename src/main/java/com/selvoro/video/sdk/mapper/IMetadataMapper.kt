package com.selvoro.video.sdk.mapper

import com.selvoro.video.sdk.api.playlist.response.MetadataResponse
import com.selvoro.video.sdk.model.VideoInfo

/**
 * Maps the playlist's metadata response to the video's metadata.
 */
internal interface IMetadataMapper {
    fun map(metadataResponse: MetadataResponse): VideoInfo.Metadata
}
