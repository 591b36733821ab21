/*
 * Serializable block payload with a fixed type, plus caption and url that stay mutable.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiBlockDataWebStoriesEmbed(
    override val type: String,
    var caption: String,
    var url: String
): ApiBlockData
