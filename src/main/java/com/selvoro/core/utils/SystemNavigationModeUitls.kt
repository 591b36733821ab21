/*
 * Reads the secure "navigation_mode" setting, using 0 when it is missing, and maps it through
 * NavigationMode.fromValue.
 */
package com.selvoro.core.utils

import android.content.Context
import android.provider.Settings

fun Context.getNavigationMode(): NavigationMode {
    val navMode = Settings.Secure.getInt(
        contentResolver,
        "navigation_mode",
        0
    )
    return NavigationMode.fromValue(navMode)
}
