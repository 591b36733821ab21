/*
 * Error carrying each service ID's status, built from an HTTP error response whose body could be
 * parsed.
 */
package com.selvoro.globoid.connect.operation.multiauthorize

import com.selvoro.globoid.connect.operation.authorize.AuthorizeStatus

internal class MultiAuthorizeServiceErrorException(
    val authorizeStatusMap: Map<Int, AuthorizeStatus>
) : Exception()
