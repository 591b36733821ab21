package com.selvoro.settings.utils

import android.os.Bundle

/**
 * Data layer of the settings screen view, with the keys the other screen views send.
 */
class SettingsTracking {

    fun settingsScreenView(): Bundle = Bundle().apply {
        putString("screen_name", "settings")
        putString("content_type_internal", "settings")
        putString("path_editoria", "")
    }
}
