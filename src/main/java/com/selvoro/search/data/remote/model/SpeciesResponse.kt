/*
 * Gson-mapped species payload; the params field reads the capitalized "Params" JSON key.
 */
package com.selvoro.search.data.remote.model

import com.google.gson.annotations.SerializedName

data class SpeciesResponse(
        @SerializedName("result")
        val result: Result,
        @SerializedName("Params")
        val params: Params)
