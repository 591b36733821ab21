package com.dortavik.feedcore.data.entity.postwebstories

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Unlike the sibling DTOs, both fields are non-null and have no defaults.
 */
data class ImagePostDTO(
    @field:JsonField("id") val id: String,
    @field:JsonField("sizes") var sizes: SizesImgDTO
)
