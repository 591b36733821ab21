package com.selvoro.search.data.remote.model

import serialization.JsonField

/**
 * Unlike FeatureContentResponse, every field here is declared non-null.
 */
internal data class Hit(
    @JsonField("_id") val id: String,
    @JsonField("_score") val score: Double,
    @JsonField("_source") val source: HitSource
)
