/*
 * Declares the suspending call that sends a device activation code request and returns the device
 * and user codes.
 */
package com.selvoro.globoid.connect.devices.deviceactivationcode

import com.selvoro.globoid.connect.devices.deviceactivationcode.dto.DeviceActivationCodeRequest
import com.selvoro.globoid.connect.devices.deviceactivationcode.dto.DeviceActivationCodeResponse

internal interface DeviceActivationCodeService {
    suspend fun execute(deviceActivationTokenCodeRequest: DeviceActivationCodeRequest): DeviceActivationCodeResponse
}
