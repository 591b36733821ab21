/*
 * Gson reads the thumbnail variant from an image's "sizes" object.
 */
package com.dortavik.feedcore.data.entity.postwebstories

import com.google.gson.annotations.SerializedName

data class SizesImgDTO(
    @field:SerializedName("thumbnail") var thumbnail: ThumbNailsImgDTO
)
