/*
 * Models a file payload, with its crop box and S, M and L size variants, for
 * kotlinx.serialization.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

/**
 * Only isAnimated, thumborUrl and type may be absent when decoding; any other missing field makes
 * decoding fail.
 */
@Serializable
data class ApiRawFile(
    val isAnimated: Boolean? = null,
    val url: String,
    val width: Int,
    val height: Int,
    val thumborUrl: String? = null,
    val type: String? = null,
    val crop: ApiRawFileCrop,
    val sizes: ApiRawFileCrop.ApiRawFileSizes
) {
    @Serializable
    data class ApiRawFileCrop(
        val top: Int,
        val left: Int,
        val bottom: Int,
        val right: Int,
        val height: Int,
        val width: Int
    ) {
        /**
         * Nested in the crop class, yet used as the type of the outer sizes field.
         */
        @Serializable
        data class ApiRawFileSizes(
            val S: ApiRawFileSize,
            val M: ApiRawFileSize,
            val L: ApiRawFileSize
        ) {
            @Serializable
            data class ApiRawFileSize(
                val url: String,
                val height: Int,
                val width: Int
            )
        }
    }
}
