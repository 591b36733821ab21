package com.dortavik.feedcore.data.entity

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Not Parcelable, so unlike DataEntity it cannot be placed in a Bundle.
 */
data class DataLayer(
    @field:JsonField("structure_tree") val structureTree:String? = null,
    @field:JsonField("extras") val extras:String? = null
)
