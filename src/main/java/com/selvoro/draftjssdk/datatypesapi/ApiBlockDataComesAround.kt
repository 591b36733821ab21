/*
 * Serializable block payload holding url, description and date as plain strings, plus the type
 * required by ApiBlockData.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiBlockDataComesAround(
    val url: String,
    val description: String,
    val date: String,
    override val type: String,
) : ApiBlockData
