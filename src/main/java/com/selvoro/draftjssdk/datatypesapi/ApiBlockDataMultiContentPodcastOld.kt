/*
 * Carries an audio id and podcast channel id as one ApiBlockData variant.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is missing.
 */
@Serializable
data class ApiBlockDataMultiContentPodcastOld(
    val audioId: String,
    val podcastChannelId: String,
    override val type: String,
): ApiBlockData
