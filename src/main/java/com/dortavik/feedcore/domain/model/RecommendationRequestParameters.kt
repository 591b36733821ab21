/*
 * Every parameter has a default, so RecommendationRequestParameters() yields nulls,
 * registerImpression false and feedPosition 0.
 */
package com.dortavik.feedcore.domain.model

data class RecommendationRequestParameters(
    val uri: String? = null,
    val glbId: String? = null,
    val glbUId: String? = null,
    val registerImpression: Boolean? = false,
    val feedPosition: Int? = 0,
)
