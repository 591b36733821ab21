/*
 * Records the first install and the veteran status in SharedPreferences, using the stored install
 * timestamp as the marker of an earlier install.
 */
package com.selvoro.core.data.features.installationmanager

import android.content.SharedPreferences
import com.selvoro.core.domain.repository.InstallationManagerRepository
import java.util.Date

class InstallationManagerRepositoryImpl(
    private val sharedPreferences: SharedPreferences
) : InstallationManagerRepository {

    companion object {
        private const val KEY_INSTALLATION_DATE = "installation_date"
        private const val KEY_IS_USER_VETERAN = "is_user_veteran"
    }

    /**
     * A missing key reads as 0, so this returns true only after setToInstalled has stored a
     * positive epoch-millisecond time.
     */
    override fun isItAlreadyInstalled(): Boolean {
        return sharedPreferences.getLong(KEY_INSTALLATION_DATE, 0) > 0
    }

    override fun isUserVeteran(): Boolean {
        return sharedPreferences.getBoolean(KEY_IS_USER_VETERAN, false)
    }

    /**
     * apply updates the in-memory copy at once and writes to disk in the background.
     */
    override fun setToInstalled() {
        sharedPreferences.edit().putLong(KEY_INSTALLATION_DATE, Date().time).apply()
    }

    override fun setUserVeteran() {
        sharedPreferences.edit().putBoolean(KEY_IS_USER_VETERAN, true).apply()
    }
}
