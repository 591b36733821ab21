package com.dortavik.feedcore.data.entity.postagrupadormateria

import com.google.gson.annotations.SerializedName as b_2

/**
 * Not a data class, so equals and hashCode use object identity.
 */
class PostAgrupadorMateriaFooterDTO (
    @field:b_2("title") var title: String? = null,
    @field:b_2("url") var url: String? = null,
)
