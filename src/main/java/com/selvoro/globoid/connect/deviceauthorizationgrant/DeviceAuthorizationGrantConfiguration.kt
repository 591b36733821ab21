/*
 * Builds the activation host for the given environment and derives the auto-activate address from
 * it once, when the object is built.
 */
package com.selvoro.globoid.connect.deviceauthorizationgrant

import com.selvoro.globoid.connect.core.model.GloboIDEnvironment

class DeviceAuthorizationGrantConfiguration(private val environment: GloboIDEnvironment) {

    var host = {
        when (environment) {
            GloboIDEnvironment.PROD -> StringBuilder("https://ativar.example")
            else -> StringBuilder("https://ativar.${environment.name.lowercase()}.internal.example")
        }
    }

    /**
     * Computed only at construction, so reassigning host afterwards leaves this value unchanged.
     */
    var autoActivateURL = host().append("/auto-activate")

}
