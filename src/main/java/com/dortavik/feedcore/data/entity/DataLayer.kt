/*
 * Gson model holding optional strings read from the structure_tree and extras keys.
 */
package com.dortavik.feedcore.data.entity

import com.google.gson.annotations.SerializedName

data class DataLayer(
    @field:SerializedName("structure_tree") val structureTree:String? = null,
    @field:SerializedName("extras") val extras:String? = null
)
