package com.selvoro.globoid.connect.core

import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings

/**
 * Holds the settings given to GloboIDConnect.initialize for the whole process. Reading them
 * before initialize throws UninitializedPropertyAccessException.
 */
object GloboIdSettingsInstance {
    lateinit var globoIdSettings: GloboIdConnectSettings

    fun initialize(settings: GloboIdConnectSettings) {
        globoIdSettings = settings
    }

    @JvmName("requireGloboIdSettings")
    fun getGloboIdSettings(): GloboIdConnectSettings = globoIdSettings
}
