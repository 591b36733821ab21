/*
 * Contract for starting device auto-activation with a user code, extra query parameters and an
 * object that receives the session result.
 */
package com.selvoro.globoid.connect.externaluseragentauth.autoactivatedevice

import com.selvoro.globoid.connect.externaluseragentauth.ExternalUserAgentSessionResult

interface AutoActivateDeviceService {
    fun execute(
        userCode: String,
        additionalParameters: Map<String, String>,
        result: ExternalUserAgentSessionResult
    )
}
