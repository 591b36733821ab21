/*
 * Holds one aggregated post; every field is nullable, with strings defaulting to empty text and
 * image and video to null.
 */
package com.selvoro.hometeams.data.model

data class AggregatedPostMC(
    val id: String? = "",
    val title: String? = "",
    val summary: String? = "",
    val feedType: String? = "",
    val url: String? = "",
    val image: ImageInfo? = null,
    val firstPublicationDate: String? = "",
    val lastPublicationDate: String? = "",
    val video: Video? = null
)
