/*
 * Chooses the avatar site host for an environment, building a fresh StringBuilder each time the
 * replaceable host lambda is called.
 */
package com.selvoro.globoid.connect.externaluseragentauth.avatarmanager

import com.selvoro.globoid.connect.core.model.GloboIDEnvironment

internal class AvatarConfiguration(
    private val environment: GloboIDEnvironment
) {
    var host: () -> StringBuilder = {
        when (environment) {
            GloboIDEnvironment.PROD -> {
                StringBuilder("https://avatar.company.example")
            }
            else -> {
                StringBuilder("https://avatar.${environment.name.lowercase()}.company-internal.example")
            }
        }
    }
}
