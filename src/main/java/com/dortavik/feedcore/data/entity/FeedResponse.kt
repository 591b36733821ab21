/*
 * Top-level Gson model of a feed response, grouping its nested sections. Each section defaults to
 * null, so a key missing from the JSON leaves that property null.
 */
package com.dortavik.feedcore.data.entity

import com.google.gson.annotations.SerializedName

data class FeedResponse(
    @field:SerializedName("resource")
    val resource: Resource? = null,
    @field:SerializedName("content_type")
    val contentType: ContentType? = null,
    @field:SerializedName("data_layer")
    val dataLayer: DataLayer? = null,
    @field:SerializedName("feed")
    val feed: Feed? = null,
    @field:SerializedName("hierarchy")
    val hierarchy: Hierarchy? = null,
    @field:SerializedName("header")
    val header: Header? = null
)
