package com.selvoro.globoid.connect.externaluseragentauth.provision

/**
 * Which identity front end provisions the service: the login flow or gsatmulti.
 */
enum class ProvisioningEnvironment {
    LOGIN, GSATMULTI
}
