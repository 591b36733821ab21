/*
 * Carries query text q, from and size integers, and an optional species list under Gson keys.
 */
package com.selvoro.search.data.remote.model

import com.google.gson.annotations.SerializedName

data class Params(
    @SerializedName("q")
    val q: String,
    @SerializedName("from")
    val from: Int,
    @SerializedName("size")
    val size: Int,
    @SerializedName("species")
    val species: List<String>?
)
