/*
 * Holds shield strings under the JSON keys 60x60, 30x30, 45x45 and svg; any key the JSON lacks
 * stays null.
 */
package com.selvoro.data.features.watch

import com.google.gson.annotations.SerializedName

data class ShieldsDto(
    @SerializedName("60x60") val size60x60: String? = null,
    @SerializedName("30x30") val size30x30: String? = null,
    @SerializedName("svg") val svg: String? = null,
    @SerializedName("45x45") val size45x45: String? = null
)
