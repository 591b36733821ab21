package com.selvoro.globoid.connect.devices.settings

import com.selvoro.globoid.connect.devices.settings.dto.SettingsResponse

/**
 * The class responsible for storing data in cache.
 */
internal object SettingsCache {

    /**
     * Set only after a successful parse. Reading it before then throws, so check isInitialized
     * first.
     */
    internal lateinit var settings: SettingsResponse

    /**
     * Whether or not it is initialized.
     */
    fun isInitialized() = ::settings.isInitialized
}
