/*
 * A named action attached to an AEID, with an optional free-form contents map.
 */
package com.selvoro.globoid.connect.authz.domain.model

import androidx.annotation.Keep

@Keep
data class Action(
    val name: String,
    val contents: Map<String, Any>? = null
)
