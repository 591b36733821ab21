package com.selvoro.globoid.connect.externaluseragentauth.session

import com.selvoro.globoid.connect.core.GloboIdSettingsInstance

internal class ExternalUserAgentSessionConstants {
    companion object {
        const val externalUserAgentSession = "externalUserAgentSession"

        /**
         * This is read once, when the companion is first used, so globoIdSettings must already be
         * set by then.
         */
        private val BASE_PATH = "globoid-sdk" + "-connect" + ".${GloboIdSettingsInstance.globoIdSettings.appId}"

        val deviceActivationRedirectUrl: String = "$BASE_PATH://activation"
        val userDataEnhancementRedirectUrl: String = "$BASE_PATH://user-data-enhancement"
        val provisioningRedirectUrl: String = "$BASE_PATH://provisioning"
    }
}
