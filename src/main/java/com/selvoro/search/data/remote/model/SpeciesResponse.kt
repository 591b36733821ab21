package com.selvoro.search.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * "Params" is capitalised while "result" is not; keep both strings exactly.
 */
data class SpeciesResponse(
        @b_2("result")
        val result: Result,
        @b_2("Params")
        val params: Params)
