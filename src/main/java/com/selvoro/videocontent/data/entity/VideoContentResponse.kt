package com.selvoro.videocontent.data.entity

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are non-null without defaults; videos may still be empty.
 */
data class VideoContentResponse(
    @JsonField("page") val page: VideoPage,
    @JsonField("videos") val videos: List<Video>
)
