package com.dortavik.feedcore.data.entity

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The JSON keys are hyphenated, so each property needs an explicit JsonField name.
 */
data class Hierarchy(
    @field:JsonField("style-api")
    val styleApi: StyleApi? = null,
    @field:JsonField("colors-api")
    val colorsApi: ColorsApi? = null,
    @field:JsonField("commercial-api") val commercial: CommercialApi? = null
)
