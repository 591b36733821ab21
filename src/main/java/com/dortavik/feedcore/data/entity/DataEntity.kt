/*
 * Parcelable holder of optional strings that Gson reads into the annotated fields from the JSON
 * keys tvg_pos, adUnit, adCMS and adAccount; any missing key leaves null.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataEntity(
    @field:SerializedName("tvg_pos") val tvgPos: String? = null,
    @field:SerializedName("adUnit") val adUnit: String? = null,
    @field:SerializedName("adCMS") val adCMS: String? = null,
    @field:SerializedName("adAccount") val adAccount: String? = null
) : Parcelable
