/*
 * Contract for activating a device: suspend until the server's activation response arrives, or
 * throw.
 */
package com.selvoro.globoid.connect.devices.deviceactivation

import com.selvoro.globoid.connect.devices.deviceactivation.dto.DeviceActivationRequest
import com.selvoro.globoid.connect.devices.deviceactivation.dto.DeviceActivationResponse

interface DeviceActivationService {
    suspend fun execute(deviceActivationRequest: DeviceActivationRequest): DeviceActivationResponse
}
