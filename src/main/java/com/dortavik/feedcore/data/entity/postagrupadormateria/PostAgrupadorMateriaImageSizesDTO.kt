package com.dortavik.feedcore.data.entity.postagrupadormateria

import com.google.gson.annotations.SerializedName as b_2

/**
 * smallSize differs from the string "postP"; renaming the property leaves it unchanged.
 */
class PostAgrupadorMateriaImageSizesDTO(
    @field:b_2("postP") var smallSize: PostAgrupadorMateriaImageSizeDTO? = null,
)
