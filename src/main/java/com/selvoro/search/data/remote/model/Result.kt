/*
 * Wraps the integers took and status with the nested Hits object, read by Gson.
 */
package com.selvoro.search.data.remote.model

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("took")
    val took: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("hits")
    val hits: Hits
)
