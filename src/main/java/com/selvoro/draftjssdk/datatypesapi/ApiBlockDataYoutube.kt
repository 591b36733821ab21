/*
 * Serializable block data that pairs a video ID with the block's type string.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiBlockDataYoutube (
    val videoID: String,
    override val type: String
) : ApiBlockData
