package com.welredor.android.classificationmodels.api.model

import com.squareup.moshi.JsonClass

/**
 * The classification model segments of a user: its cohorts and the ids for the ad servers.
 */
@JsonClass(generateAdapter = true)
internal data class ClmSegmentationResponse(
    val cohorts: List<String>,
    val gam: List<String>,
    val xandrSsp: List<String>
)
