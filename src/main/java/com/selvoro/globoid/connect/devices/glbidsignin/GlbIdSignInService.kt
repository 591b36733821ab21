package com.selvoro.globoid.connect.devices.glbidsignin

import com.selvoro.globoid.connect.devices.signinpassword.dto.GlbIdLogInResponse

/**
 * Signs a device in to a service with the GLBID cookie value of a signed-in user.
 */
internal interface GlbIdSignInService {
    suspend fun execute(serviceId: Int, glbId: String): GlbIdLogInResponse
}
