/*
 * One sized image variant, reduced to a single nullable url string.
 */
package com.dortavik.feedcore.data.entity.postagrupadormateria

import com.google.gson.annotations.SerializedName

data class PostAgrupadorMateriaImageSizeDTO(
    @field:SerializedName("url") var url: String? = null,
)
