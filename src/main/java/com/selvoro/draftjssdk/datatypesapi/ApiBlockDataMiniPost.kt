/*
 * Carries a block's url, title and image link as one ApiBlockData variant.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding reads imageUrl from the JSON key "image", not "imageUrl".
 */
@Serializable
data class ApiBlockDataMiniPost(
    override val type: String,
    val url: String,
    @SerialName("image")
    val imageUrl: String,
    val title: String,
): ApiBlockData
