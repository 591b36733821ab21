package com.dortavik.feedcore.data.entity.postagrupadormateria

import com.google.gson.annotations.SerializedName as b_2

/**
 * Data class: instances with the same url are equal, unlike sizes.
 */
data class PostAgrupadorMateriaImageSizeDTO(
    @field:b_2("url") var url: String? = null,
)
