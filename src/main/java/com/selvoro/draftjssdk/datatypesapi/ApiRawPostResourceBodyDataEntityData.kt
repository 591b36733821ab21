/*
 * Serializable holder for a single url string, nested as the data of
 * ApiRawPostResourceBodyDataEntity.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiRawPostResourceBodyDataEntityData(
    val url: String
)
