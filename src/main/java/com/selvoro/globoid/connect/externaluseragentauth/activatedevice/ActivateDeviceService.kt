package com.selvoro.globoid.connect.externaluseragentauth.activatedevice

import com.selvoro.globoid.connect.externaluseragentauth.ExternalUserAgentSessionResult

/**
 * Opens the device activation page, where the user types the code a TV shows.
 */
interface ActivateDeviceService {
    fun execute(additionalParameters: Map<String, String>, result: ExternalUserAgentSessionResult)
}
