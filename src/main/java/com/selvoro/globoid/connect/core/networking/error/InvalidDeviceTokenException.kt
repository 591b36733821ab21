/*
 * Internal exception for an invalid device token, with an overridable default message.
 */
package com.selvoro.globoid.connect.core.networking.error

internal class InvalidDeviceTokenException(
    override val message: String = "Invalid Device Token"
) : Exception()
