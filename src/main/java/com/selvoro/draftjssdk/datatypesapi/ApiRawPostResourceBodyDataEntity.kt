/*
 * Serializable pair of a type string and a data payload carrying one URL.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiRawPostResourceBodyDataEntity(
    val type: String,
    val data: ApiRawPostResourceBodyDataEntityData
)
