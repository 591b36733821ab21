/*
 * Gson fills this nullable, mutable string list from the JSON key "proposito".
 */
package com.dortavik.feedcore.domain.model

import com.google.gson.annotations.SerializedName

data class Extras (
    @field:SerializedName("proposito")
    var proposito: ArrayList<String>?
)
