package com.dortavik.feedcore.data.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonField
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataEntity(
    @field:JsonField("tvg_pos") val tvgPos: String? = null,
    @field:JsonField("adUnit") val adUnit: String? = null,
    @field:JsonField("adCMS") val adCMS: String? = null,
    @field:JsonField("adAccount") val adAccount: String? = null
) : Parcelable
