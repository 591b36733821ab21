/*
 * Carries a review block's data for kotlinx serialization, with every field except type nullable
 * and mutable.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

/**
 * Only type is read-only, since it overrides the ApiBlockData member.
 */
@Serializable
data class ApiBlockDataReview(
    override val type: String,
    var caption: String?,
    var finalScore: Double?,
    var reviewComment: String?,
    var reviewItem: String?,
    var reviewTitle: String?,
    var reviewType: ReviewType?
) : ApiBlockData
