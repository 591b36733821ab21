/*
 * Stores the app theme choice as a string preference under APP_THEME and maps it to
 * AppCompatDelegate's default night mode. The preference flow is read with "system" as its default
 * value. initialApplyTheme takes the flow's first value and applies it. saveAndApplyTheme writes
 * the new choice before applying it. AppThemeOption converts between the enum and its string form
 * through fromPref and toPref.
 */
package com.selvoro.core.domain.usecase.NewAppTheme

import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.stringPreferencesKey

import com.selvoro.core.theme.NewThemeProvider
import com.selvoro.core.utils.AppThemeOption
import com.selvoro.core.utils.UserPreferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class NewAppThemeUseCase(private val userPreferences: UserPreferences) : NewThemeProvider {
    private val appThemeKey = stringPreferencesKey("APP_THEME")

    private val appTheme: Flow<String> = userPreferences.getPreference(appThemeKey, "system")

    fun getAppTheme() = appTheme

    override suspend fun initialApplyTheme() {
        appTheme.first()?.let { themeString ->
            val currentTheme = AppThemeOption.fromPref(themeString)
            applyTheme(currentTheme)
        }
    }

    suspend fun saveAndApplyTheme(option: AppThemeOption){
        userPreferences.setPreference(appThemeKey, option.toPref())
        applyTheme(option)
    }

    private fun applyTheme(option: AppThemeOption) {
        // The mode is set through AppCompatDelegate's global default rather than for a single
        // screen.
        AppCompatDelegate.setDefaultNightMode(
            when (option) {
                AppThemeOption.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                AppThemeOption.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                AppThemeOption.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
