/*
 * Gson model of shield images at 60x60, 30x30 and 45x45 plus an SVG variant. Kotlin property names
 * cannot begin with a digit, so the size keys map to properties with a size prefix.
 */
package com.selvoro.core.data.features.watch

import com.google.gson.annotations.SerializedName

data class ShieldsDto(
    @SerializedName("60x60")
    val size60x60: String? = null,

    @SerializedName("30x30")
    val size30x30: String? = null,

    @SerializedName("svg")
    val svg: String? = null,

    @SerializedName("45x45")
    val size45x45: String? = null
)
