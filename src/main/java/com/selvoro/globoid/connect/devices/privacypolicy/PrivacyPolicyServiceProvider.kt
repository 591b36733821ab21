package com.selvoro.globoid.connect.devices.privacypolicy

/**
 * Provider of a service that provides methods to interacts with endpoints related to Privacy Policy.
 */
class PrivacyPolicyServiceProvider {

    /**
     * Provides a [PrivacyPolicyService] instance.
     */
    fun provide(): PrivacyPolicyService = PrivacyPolicyServiceImpl()
}
