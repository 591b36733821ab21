/*
 * A file held in three sized variants, S, M and L, each with its own URL, height and width.
 */
package com.selvoro.draftjssdk.datatypeslocal

data class DraftFile(
    val sizes: DraftFileSizes
) {
    data class DraftFileSizes(
        val S: DraftFileSize,
        val M: DraftFileSize,
        val L: DraftFileSize
    ) {
        data class DraftFileSize(
            val url: String,
            val height: Int,
            val width: Int
        )
    }
}
