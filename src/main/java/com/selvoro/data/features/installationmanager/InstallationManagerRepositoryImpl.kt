/*
 * Records and checks first installation by storing the current epoch time in milliseconds in
 * shared preferences; a stored value above 0 means installed.
 */
package com.selvoro.data.features.installationmanager

import android.content.SharedPreferences
import com.selvoro.domain.repository.InstallationManagerRepository
import java.util.Date

class InstallationManagerRepositoryImpl(private val sharedPreferences: SharedPreferences) : InstallationManagerRepository {

    override fun isItAlreadyInstalled() = sharedPreferences.getLong(KEY_INSTALLATION_DATE, 0) > 0

    /**
     * apply writes to disk in the background; reads on the same preferences see the date at once.
     */
    override fun setToInstalled() =
        sharedPreferences.edit()
            .putLong(KEY_INSTALLATION_DATE, Date().time)
            .apply()

    companion object {
        private const val KEY_INSTALLATION_DATE = "installation_date"
    }

}
