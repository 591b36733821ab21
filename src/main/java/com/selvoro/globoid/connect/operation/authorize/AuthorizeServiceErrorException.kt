/*
 * Carries a parsed AuthorizeStatus as a Throwable, so a failure can still deliver a status.
 */
package com.selvoro.globoid.connect.operation.authorize

class AuthorizeServiceErrorException(
    val authorizeStatus: AuthorizeStatus
) : Exception()
