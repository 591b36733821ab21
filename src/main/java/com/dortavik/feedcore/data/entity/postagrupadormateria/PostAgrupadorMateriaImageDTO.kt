package com.dortavik.feedcore.data.entity.postagrupadormateria

import com.google.gson.annotations.SerializedName as b_2

/**
 * Plain class, so two images with equal url still compare unequal.
 */
class PostAgrupadorMateriaImageDTO(
    @field:b_2("url") var url: String? = null,
    @field:b_2("sizes") var sizes: PostAgrupadorMateriaImageSizesDTO? = null,
)
