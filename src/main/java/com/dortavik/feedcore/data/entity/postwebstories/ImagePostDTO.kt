/*
 * Gson maps an image's id and its sizes object into this pair.
 */
package com.dortavik.feedcore.data.entity.postwebstories

import com.google.gson.annotations.SerializedName

data class ImagePostDTO(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("sizes") var sizes: SizesImgDTO
)
