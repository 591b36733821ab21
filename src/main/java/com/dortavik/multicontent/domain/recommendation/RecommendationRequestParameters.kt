/*
 * Optional request fields; registerImpression defaults to false and feedPosition to 0, yet both
 * accept null.
 */
package com.dortavik.multicontent.domain.recommendation

data class RecommendationRequestParameters(
    val uri: String? = null,
    val glbId: String? = null,
    val glbUId: String? = null,
    val registerImpression: Boolean? = false,
    val feedPosition: Int? = 0,
)
