/*
 * Serializable block data that carries only its type string, with no other fields.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiBlockDataUnknown(
    override val type: String
) : ApiBlockData
