/*
 * Serializable block data with a title, URL and type, plus an image that may be omitted and then
 * defaults to null.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiBlockDataVotacao(
    val pollTitle: String,
    val pollUrl: String,
    val pollImage: ApiRawFile? = null,
    override val type: String
) : ApiBlockData
