package com.selvoro.search.data.remote.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Unlike FeatureContentResponse, every field here is declared non-null.
 */
data class Hit(
    @JsonField("_id") val id: String,
    @JsonField("_score") val score: Double,
    @JsonField("_source") val source: HitSource
)
