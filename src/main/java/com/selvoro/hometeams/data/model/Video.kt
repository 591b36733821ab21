/*
 * Describes a video and its preview; id defaults to 0, duration and trending flag to null.
 */
package com.selvoro.hometeams.data.model

data class Video (
    val id : Int? = 0,
    val duration : Int? = null,
    val kind : String? = "",
    val url : String? = "",
    val previewUrl : String? = "",
    val programTitle : String? = "",
    val isTrendingVideo : Boolean? = null
)
