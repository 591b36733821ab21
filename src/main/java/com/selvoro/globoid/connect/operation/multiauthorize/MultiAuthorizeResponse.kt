/*
 * JSON element of the multi-authorize reply: one service ID and its status text.
 */
package com.selvoro.globoid.connect.operation.multiauthorize

import androidx.annotation.Keep

@Keep
internal data class MultiAuthorizeResponse(
    val id: Int,
    val status: String
)
