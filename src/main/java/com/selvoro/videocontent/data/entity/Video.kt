package com.selvoro.videocontent.data.entity

import com.google.gson.annotations.SerializedName as JsonField

/**
 * id, title, thumbnail and urlForConsumption are non-null with no default, so each Video needs
 * them; other fields fall back to null, isVertical to false.
 */
data class Video(
    @JsonField("id") val id: String,
    @JsonField("title") val title: String,
    @JsonField("description") val description: String? = null,
    @JsonField("thumbnail") val thumbnail: String,
    @JsonField("duration") val duration: String? = null,
    @JsonField("urlForConsumption") val urlForConsumption: String,
    @JsonField("createdAt") val createdAt: String? = null,
    @JsonField("statusDate") val statusDate: String? = null,
    @JsonField("tags") val tags: List<String>? = null,
    @JsonField("subscriber_only") val subscriberOnly: Boolean? = null,
    @JsonField("exhibited_at") val exhibitedAt: String? = null,
    @JsonField("isVertical") val isVertical: Boolean = false
)
