package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonClass

/** The identities to match against the third parties' audiences. */
@JsonClass(generateAdapter = true)
internal data class AudienceMatchingRequestBody(
    val identities: List<Identity>
)
