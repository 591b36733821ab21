/*
 * Request body that asks for authorization of several aeids of one type.
 */
package com.selvoro.globoid.connect.authz.data.model

import androidx.annotation.Keep

@Keep
internal data class MultiAuthZRequest(
    val type: String,
    val aeids: List<String>
)
