/*
 * Decides whether the dark-mode setting shows a "new" badge. It uses a click flag stored in
 * SharedPreferencesManager and mirrors each answer into a private LiveData.
 */
package com.selvoro.core.compose.ui.components.modal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selvoro.core.navigation.data.SharedPreferencesManager
import org.koin.core.KoinComponent

class DarkModeModalViewModel(
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel(), KoinComponent {

    private val _showDarkModeIsNewBadge = MutableLiveData(false)

    private fun isDarkModeSettingAlreadyClicked(): Boolean {
        return sharedPreferencesManager.isDarkModeSettingAlreadyClicked()
    }

    /**
     * The click is persisted first, so every later shouldShowDarkModeIsNewBadge call returns
     * false.
     */
    fun markDarkModeSettingAsClicked() {
        sharedPreferencesManager.setDarkModeSettingToClicked()
        _showDarkModeIsNewBadge.value = false
    }

    /**
     * Each call re-reads the stored flag rather than caching it.
     */
    fun shouldShowDarkModeIsNewBadge(): Boolean = if (!isDarkModeSettingAlreadyClicked()) {
        _showDarkModeIsNewBadge.value = true
        true
    } else {
        _showDarkModeIsNewBadge.value = false
        false
    }
}
