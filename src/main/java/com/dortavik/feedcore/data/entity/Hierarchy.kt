package com.dortavik.feedcore.data.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys are hyphenated, so each property needs an explicit SerializedName name.
 */
data class Hierarchy(
    @field:SerializedName("style-api")
    val styleApi: StyleApi? = null,
    @field:SerializedName("colors-api")
    val colorsApi: ColorsApi? = null,
    @field:SerializedName("commercial-api") val commercial: CommercialApi? = null
)
