/*
 * Models a serializable video block whose optional metadata is either an empty marker or wrapped
 * raw video details.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiBlockDataBackstageVideo(
    val identifier: Long,
    val caption: String,
    val videoMetadata: ApiVideoMetaDataOrEmpty? = null,
    override val type: String
) : ApiBlockData {

    /**
     * A null field and an explicit MetaDataEmpty are separate states, and
     * ApiVideoMetaDataOrEmptySerializer handles encoding and decoding.
     */
    @Serializable(with = ApiVideoMetaDataOrEmptySerializer::class)
    sealed class ApiVideoMetaDataOrEmpty {
        @Serializable
        object MetaDataEmpty : ApiVideoMetaDataOrEmpty()
        @Serializable
        data class MetaDataVideo(val value: ApiRawVideoMetaData): ApiVideoMetaDataOrEmpty()
    }

    /**
     * urlForConsumption reads the snake_case key, and a missing isVertical decodes as false.
     */
    @Serializable
    data class ApiRawVideoMetaData(
        val duration: Long?,
        val description: String,
        @SerialName("url_for_consumption") val urlForConsumption: String,
        val thumb: String,
        val isVertical: Boolean = false,
    )
}
