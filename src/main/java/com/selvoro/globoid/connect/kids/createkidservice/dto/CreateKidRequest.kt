/*
 * Body serialized for the create-kid POST; gender may be null, originService is numeric.
 */
package com.selvoro.globoid.connect.kids.createkidservice.dto

import androidx.annotation.Keep

@Keep
internal data class CreateKidRequest(
        val nickname: String,
        val birthDate: String,
        val gender: String?,
        val originService: Int
)
