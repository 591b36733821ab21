package com.selvoro.globoid.connect.externaluseragentauth.provision

/**
 * The service to provision the signed-in user to; [returnUrl] replaces the SDK's own return
 * address when given.
 */
class ProvisioningParameters(
    serviceId: Int,
    val returnUrl: String? = null,
    val environment: ProvisioningEnvironment
) {
    val serviceID: Int = serviceId
}
