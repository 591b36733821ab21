/*
 * One entry of the block's posts list: text fields, a url and an image, each nullable and filled
 * by Gson.
 */
package com.dortavik.feedcore.data.entity.postagrupadormateria

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor; Gson can build the
 * object with it and then set each present field.
 */
data class PostAgrupadorMateriaItemDTO(
    @field:SerializedName("title") var title: String? = null,
    @field:SerializedName("chapeu") var chapeu: String? = null,
    @field:SerializedName("section") var section: String? = null,
    @field:SerializedName("type") var type: String? = null,
    @field:SerializedName("species") var species: String? = null,
    @field:SerializedName("url") var url: String? = null,
    @field:SerializedName("image") var image: PostAgrupadorMateriaImageDTO? = null,
)
