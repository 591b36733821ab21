/*
 * Body parsed from authorization responses; the service returns only its aeids list.
 */
package com.selvoro.globoid.connect.authz.data.model

import androidx.annotation.Keep

import com.selvoro.globoid.connect.authz.domain.model.AEID

@Keep
internal data class AuthZResponse(
    val aeids: List<AEID>,
    val globoid: String
)
