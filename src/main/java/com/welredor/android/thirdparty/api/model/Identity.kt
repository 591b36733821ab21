package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonClass

/** One id of the user at a third party, named by its tag. */
@JsonClass(generateAdapter = true)
internal data class Identity(
    val tag: String,
    val id: String
)
