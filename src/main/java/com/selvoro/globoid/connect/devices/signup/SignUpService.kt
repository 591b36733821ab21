package com.selvoro.globoid.connect.devices.signup

import com.selvoro.globoid.connect.devices.signup.dto.SignUpRequest

/**
 * Completes normally on success. Both implementations report failures as GloboIDConnectException.
 */
interface SignUpService {
    suspend fun execute(signUpRequest: SignUpRequest)
}
