/*
 * Serializable block data whose fields all lack defaults, so decoding needs every field present.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiBlockDataBackstagePhoto(
    val rightsHolder: String,
    val caption: String,
    val display: String,
    val file: ApiRawFile,
    override val type: String
): ApiBlockData
