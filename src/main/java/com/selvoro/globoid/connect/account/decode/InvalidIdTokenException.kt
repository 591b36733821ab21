/*
 * Thrown when the ID token is present but cannot be parsed into a user.
 */
package com.selvoro.globoid.connect.account.decode

class InvalidIdTokenException(
    message: String = "Id Token invalid"
) : IdTokenDecoderException(message)
