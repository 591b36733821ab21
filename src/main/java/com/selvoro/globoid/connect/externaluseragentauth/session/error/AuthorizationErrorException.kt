/*
 * Authorization error whose message defaults to "Authorization Error".
 */
package com.selvoro.globoid.connect.externaluseragentauth.session.error

class AuthorizationErrorException(override val message: String = "Authorization Error") : Exception()
