/*
 * Holds a quiz block's title, link, image and type as a serializable ApiBlockData, with the image
 * given only as a size map.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiBlockDataQuizCda(
    val quizTitle: String,
    val quizUrl: String,
    val quizImage: ApiRawQuizCdaImage,
    override val type: String,
) : ApiBlockData {

    /**
     * Reuses the raw file size type, so each quiz image size entry deserializes just like a
     * file's.
     */
    @Serializable
    data class ApiRawQuizCdaImage(
        val sizes: Map<String, ApiRawFile.ApiRawFileCrop.ApiRawFileSizes.ApiRawFileSize>,
    )

}
