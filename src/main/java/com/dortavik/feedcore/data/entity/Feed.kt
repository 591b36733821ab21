/*
 * Gson model for a feed's falkor and oferta fields, both nullable.
 */
package com.dortavik.feedcore.data.entity

import com.google.gson.annotations.SerializedName

data class Feed(
    @field:SerializedName("falkor")
    val falkor: Falkor? = null,
    @field:SerializedName("oferta")
    val oferta: String? = null
)
