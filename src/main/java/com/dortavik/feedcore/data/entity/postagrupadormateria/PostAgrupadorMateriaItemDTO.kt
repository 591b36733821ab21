package com.dortavik.feedcore.data.entity.postagrupadormateria

import com.google.gson.annotations.SerializedName as b_2

/**
 * equals covers all seven fields, but image only by reference, since its class is not a data
 * class.
 */
data class PostAgrupadorMateriaItemDTO(
    @field:b_2("title") var title: String? = null,
    @field:b_2("chapeu") var chapeu: String? = null,
    @field:b_2("section") var section: String? = null,
    @field:b_2("type") var type: String? = null,
    @field:b_2("species") var species: String? = null,
    @field:b_2("url") var url: String? = null,
    @field:b_2("image") var image: PostAgrupadorMateriaImageDTO? = null,
)
