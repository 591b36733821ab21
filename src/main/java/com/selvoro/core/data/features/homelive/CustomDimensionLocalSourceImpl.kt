/*
 * Keeps each value as one SharedPreferences entry under its key, with writes and removals going
 * through the core-ktx edit block. Loads fall back to a default when the key is absent.
 */
package com.selvoro.core.data.features.homelive

import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import androidx.core.content.edit

class CustomDimensionLocalSourceImpl(
    private val sharedPreferences: SharedPreferences
) : CustomDimensionLocalSource {

    override fun saveCustomDimensionString(cdKey: String, cdValue: String) {
        sharedPreferences.edit {
            putString(cdKey, cdValue)
        }
    }

    override fun loadCustomDimensionString(cdKey: String): String {
        // A missing key reads as an empty string, so an absent entry and one saved as empty look
        // the same to callers.
        return sharedPreferences.getString(cdKey, "").orEmpty()
    }

    override fun saveCustomDimensionBoolean(cdKey: String, cdValue: Boolean) {
        sharedPreferences.edit {
            putBoolean(cdKey, cdValue)
        }
    }

    override fun loadCustomDimensionBoolean(cdKey: String): Boolean {
        // An absent key reads as false; a key stored as a string would make getBoolean throw
        // ClassCastException, so each key should keep one type.
        return sharedPreferences.getBoolean(cdKey, false)
    }

    override fun deleteCustomDimension(cd: String) {
        sharedPreferences.edit {
            remove(cd)
        }
    }

    companion object {
        @VisibleForTesting
        const val VISIBILITY_STATE_KEY = "visibilityStateKey"
    }
}
