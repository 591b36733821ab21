/*
 * Resolves a stored theme string to dark or light: "dark" and "light" force the result, and any
 * other value follows the system night mode. The Compose version reads that mode through
 * isSystemInDarkTheme, while the other version reads it from Resources through isSystemInDarkMode.
 * isSystemInDarkModeForGA reports the mode as a string.
 */
package com.selvoro.core.utils

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

@Composable
fun getDarkValue(currentPref: String): Boolean {
    // Read before the when, so this composable call runs on every composition whichever branch is
    // taken.
    val isSystemInDarkTheme = isSystemInDarkTheme()
    return when (currentPref) {
        "dark" -> true
        "light" -> false
        else -> isSystemInDarkTheme
    }
}

fun getDarkValueWithoutCompose(
    currentPref: String,
    resources: Resources,
): Boolean =
    when {
        currentPref == "dark" -> true
        currentPref == "light" -> false
        else -> isSystemInDarkMode(resources)
    }

fun isSystemInDarkMode(resources: Resources): Boolean =
    when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> {
            true
        }
        Configuration.UI_MODE_NIGHT_NO -> {
            false
        }
        Configuration.UI_MODE_NIGHT_UNDEFINED -> {
            false
        }
        else -> {
            false
        }
    }

fun isSystemInDarkModeForGA(resources: Resources): String =
    when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> {
            "true"
        }
        Configuration.UI_MODE_NIGHT_NO -> {
            "false"
        }
        Configuration.UI_MODE_NIGHT_UNDEFINED -> {
            "false"
        }
        else -> {
            "false"
        }
    }
