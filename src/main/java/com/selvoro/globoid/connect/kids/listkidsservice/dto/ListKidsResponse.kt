/*
 * Carries one kid's nickname, birth date and optional gender, plus an origin service and globoid
 * that default to 0 and an empty string.
 */
package com.selvoro.globoid.connect.kids.listkidsservice.dto

import androidx.annotation.Keep

@Keep
data class ListKidsResponse(
    val nickname: String,
    val birthDate: String,
    val gender: String?,
    val originService: Int = 0,
    val globoid: String = ""
)
