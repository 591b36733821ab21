/*
 * Image of one entry: a base url plus a sizes object holding size-specific urls, both nullable.
 */
package com.dortavik.feedcore.data.entity.postagrupadormateria

import com.google.gson.annotations.SerializedName

class PostAgrupadorMateriaImageDTO(
    @field:SerializedName("url") var url: String? = null,
    @field:SerializedName("sizes") var sizes: PostAgrupadorMateriaImageSizesDTO? = null,
)
