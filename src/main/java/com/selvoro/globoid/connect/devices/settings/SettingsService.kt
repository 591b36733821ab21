package com.selvoro.globoid.connect.devices.settings

import com.selvoro.globoid.connect.devices.settings.dto.SettingsResponse

/**
 * Service that provides methods to interacts with endpoints related to Settings.
 */
internal interface SettingsService {
    /**
     * Fetches the settings.
     */
    fun fetch(callback: (Result<SettingsResponse>) -> Unit)
}
