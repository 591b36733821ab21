/*
 * Moshi decodes a file record with a nested crop box and S, M and L size variants; three fields
 * default to null, so Kotlin callers may omit them.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class File(
    val isAnimated: Boolean? = null,
    val url: String?,
    val width: Int?,
    val height: Int?,
    val thumborUrl: String? = null,
    val type: String? = null,
    val crop: ApiRawFileCrop?,
    val sizes: ApiRawFileCrop.ApiRawFileSizes?
) {

    /**
     * Six independent nullable ints; none is derived from another.
     */
    @JsonClass(generateAdapter = true)
    data class ApiRawFileCrop(
        val top: Int?,
        val left: Int?,
        val bottom: Int?,
        val right: Int?,
        val height: Int?,
        val width: Int?
    ) {
        /**
         * Scoped inside ApiRawFileCrop by name only; File.sizes uses it directly.
         */
        @JsonClass(generateAdapter = true)
        data class ApiRawFileSizes(
            val S: ApiRawFileSize?,
            val M: ApiRawFileSize?,
            val L: ApiRawFileSize?
        ) {
            @JsonClass(generateAdapter = true)
            data class ApiRawFileSize(
                val url: String?,
                val height: Int?,
                val width: Int?
            )
        }
    }
}
