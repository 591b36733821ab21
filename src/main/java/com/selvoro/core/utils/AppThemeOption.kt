/*
 * Maps theme choices to stored preference strings and back, and any unknown or empty string falls
 * back to SYSTEM.
 */
package com.selvoro.core.utils

enum class AppThemeOption(
    private val prefValue: String,
) {
    SYSTEM("system"),
    LIGHT("light"),
    DARK("dark"),
    ;

    fun toPref(): String = prefValue

    companion object {
        fun fromPref(pref: String): AppThemeOption = entries.find { it.prefValue == pref } ?: SYSTEM
    }
}
