/*
 * Gson model of one response: the page data and its list of videos.
 */
package com.selvoro.videocontent.data.entity

import com.google.gson.annotations.SerializedName

data class VideoContentResponse(
    @SerializedName("page") val page: VideoPage,
    @SerializedName("videos") val videos: List<Video>
)
