/*
 * Stores custom dimension values in the given SharedPreferences, one entry per key, and writes
 * each change with apply.
 */
package com.selvoro.data.features.homelive

import android.content.SharedPreferences

class CustomDimensionLocalSourceImpl(
    private val sharedPreferences: SharedPreferences
) : CustomDimensionLocalSource {

    override fun saveCustomDimensionString(cdKey: String, cdValue: String) {
        // apply updates memory at once and disk in the background, so a load right after a save
        // already sees the new value.
        with(sharedPreferences.edit()) {
            putString(cdKey, cdValue)
            apply()
        }
    }

    override fun saveCustomDimensionBoolean(cdKey: String, cdValue: Boolean) {
        sharedPreferences.edit().putBoolean(cdKey, cdValue).apply()
    }

    override fun loadCustomDimensionString(cdKey: String): String {
        // A missing key, or a stored null, yields an empty string.
        return sharedPreferences.getString(cdKey, "") ?: ""
    }

    override fun loadCustomDimensionBoolean(cdKey: String): Boolean {
        // A missing key reads as false.
        return sharedPreferences.getBoolean(cdKey, false)
    }

    override fun deleteCustomDimension(cd: String) {
        sharedPreferences.edit().remove(cd).apply()
    }

    companion object {
        const val VISIBILITY_STATE_KEY = "visibilityStateKey"
    }
}
