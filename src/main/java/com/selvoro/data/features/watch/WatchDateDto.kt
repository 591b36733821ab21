/*
 * Holds a selected date string beside its numeric day, month and year and a month-name string.
 */
package com.selvoro.data.features.watch

import com.google.gson.annotations.SerializedName

data class WatchDateDto(
    @SerializedName("selected_date") val selectedDate: String? = null,
    @SerializedName("dia") val day: Int? = null,
    @SerializedName("mes") val month: Int? = null,
    @SerializedName("ano") val year: Int? = null,
    @SerializedName("mes_extenso") val monthComplete: String? = null
)
