/*
 * One authorization result: the aeid, its status, and an optional action list and type.
 */
package com.selvoro.globoid.connect.authz.domain.model

import androidx.annotation.Keep

@Keep
data class AEID(
    val aeid: String,
    val status: AuthStatus,
    val actions: List<Action>? = null,
    val type: String? = null
)
