/*
 * Immutable value holding a globoid, a kid's nickname, birth date and optional gender.
 */
package com.selvoro.globoid.connect.kids.updatekidservice.dto

import androidx.annotation.Keep

@Keep
data class UpdateKidRequest(
    val globoid: String,
    val nickname: String,
    val birthDate: String,
    val gender: String?
)
