/*
 * Footer of the block: a title and a url, both null when missing from JSON.
 */
package com.dortavik.feedcore.data.entity.postagrupadormateria

import com.google.gson.annotations.SerializedName

class PostAgrupadorMateriaFooterDTO (
    @field:SerializedName("title") var title: String? = null,
    @field:SerializedName("url") var url: String? = null,
)
