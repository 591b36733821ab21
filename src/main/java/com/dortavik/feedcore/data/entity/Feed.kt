package com.dortavik.feedcore.data.entity

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All fields default to null; an absent JSON key leaves that field null.
 */
data class Feed(
    @field:JsonField("falkor")
    val falkor: Falkor? = null,
    @field:JsonField("oferta")
    val oferta: String? = null
)
