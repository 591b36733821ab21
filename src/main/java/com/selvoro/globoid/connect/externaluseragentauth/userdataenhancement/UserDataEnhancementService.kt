package com.selvoro.globoid.connect.externaluseragentauth.userdataenhancement

import com.selvoro.globoid.connect.externaluseragentauth.ExternalUserAgentSessionResult
import java.io.UnsupportedEncodingException

interface UserDataEnhancementService {
    /**
     * Execute User Data Enhancement flow
     *
     * @param parameters
     * @param result notify flow lifecycle.
     */
    @Throws(UnsupportedEncodingException::class)
    fun execute(parameters: UserDataEnhancementParameters, result: ExternalUserAgentSessionResult)
}
