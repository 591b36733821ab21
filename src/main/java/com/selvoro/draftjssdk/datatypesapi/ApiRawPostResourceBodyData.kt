/*
 * Serializable body holding an Int-keyed map of entities alongside a list of ApiBlock items.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiRawPostResourceBodyData(
    val entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
    val blocks: List<ApiBlock>,
)
