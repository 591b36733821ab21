/*
 * Signals that decoding was refused because the ID token string was empty.
 */
package com.selvoro.globoid.connect.account.decode

class EmptyIdTokenException(
    message: String = "Id Token must be not empty"
) : IdTokenDecoderException(message)
