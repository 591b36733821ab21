/*
 * Cancellation error whose message defaults to "Authorization Flow Canceled".
 */
package com.selvoro.globoid.connect.externaluseragentauth.session.error

class AuthorizationFlowCanceledException(override val message: String = "Authorization Flow Canceled") : Exception()
