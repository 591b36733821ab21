/*
 * Serializable span from offset for length, tagged with an Int key.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiRawEntityRange(
    val offset: Int,
    val length: Int,
    val key: Int,
)
