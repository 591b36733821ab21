package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonClass

/** The matched audiences, listed per key. */
@JsonClass(generateAdapter = true)
internal data class AudienceMatchingResponse(
    val items: Map<String, List<String>>
)
