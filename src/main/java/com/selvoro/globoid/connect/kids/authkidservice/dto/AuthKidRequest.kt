/*
 * Holds a single globoId string, kept whole by @Keep for serialization.
 */
package com.selvoro.globoid.connect.kids.authkidservice.dto

import androidx.annotation.Keep

@Keep
data class AuthKidRequest(
        val globoId: String
)
