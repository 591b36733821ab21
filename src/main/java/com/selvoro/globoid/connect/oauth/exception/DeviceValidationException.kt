/*
 * Internal exception raised when device validation fails, with a default message code.
 */
package com.selvoro.globoid.connect.oauth.exception

internal class DeviceValidationException(
    override val message: String = "device_validation_failed"
) : Exception()
