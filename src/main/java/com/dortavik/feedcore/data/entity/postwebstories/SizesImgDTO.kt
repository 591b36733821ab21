package com.dortavik.feedcore.data.entity.postwebstories

import com.google.gson.annotations.SerializedName as JsonField

/**
 * thumbnail is non-null with no default, so it must always be supplied.
 */
data class SizesImgDTO(
    @field:JsonField("thumbnail") var thumbnail: ThumbNailsImgDTO
)
