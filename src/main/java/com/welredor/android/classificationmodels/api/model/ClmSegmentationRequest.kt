/*
 * Holds the request fields userId and userCohorts, with a Moshi-generated JSON adapter.
 */
package com.welredor.android.classificationmodels.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ClmSegmentationRequest(
    val userId: String,
    val userCohorts: List<Int>,
)
