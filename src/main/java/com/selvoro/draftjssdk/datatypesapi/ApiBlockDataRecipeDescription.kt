/*
 * Describes the data of a recipe-description block as one serializable class that implements
 * ApiBlockData, with nested types for the yield type and the channel.
 */
package com.selvoro.draftjssdk.datatypesapi

import com.selvoro.draftjssdk.datatypesapi.serializer.StringOrEmptySerializer
import kotlinx.serialization.Serializable

/**
 * Every property except type defaults to null, so absent keys decode as null; decoding fails if
 * type is missing.
 */
@Serializable
data class ApiBlockDataRecipeDescription(
    val yieldType: YieldType? = null,
    val takenTime: Int? = null,
    val takenTimeUnit: Int? = null,
    val yield: Int? = null,
    val search: String? = null,
    val description: String? = null,
    val logo: StringOrEmptySerializer? = null,
    val label: String? = null,
    val link: String? = null,
    val brandedContent: Boolean? = null,
    val hosts: List<String>? = null,
    val channel: Channel? = null,
    override val type: String,
) : ApiBlockData {
    /**
     * Holds the yield type's value and its labels, each optional.
     */
    @Serializable
    data class YieldType(
        val value: String? = null,
        val label: String? = null,
        val singleLabel: String? = null
    )

    /**
     * Holds the channel's url and logo as optional strings.
     */
    @Serializable
    data class Channel(
        val url: String? = null,
        val logo: String? = null
    )
}
