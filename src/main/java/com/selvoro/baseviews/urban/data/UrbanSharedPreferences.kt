/*
 * Stores two booleans in the app's default SharedPreferences: the notification choice, under a key
 * taken from string resources, and whether the slug team tag group is set, under a fixed key.
 */
package com.selvoro.baseviews.urban.data

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.core.content.edit

import com.selvoro.baseviews.R
import com.selvoro.baseviews.urban.UrbanPreferences

class UrbanSharedPreferences constructor(private val context: Context) : UrbanPreferences {

    /**
     * Looked up again on each access rather than cached.
     */
    private val sharedPreferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(context)

    override fun setUserNotifications(isEnabled: Boolean) {
        val key: String = context.getString(R.string.urban_notifications_preferences_key)

        sharedPreferences.edit { putBoolean(key, isEnabled) }
    }

    override fun getUserNotifications(): Boolean {
        val key: String = context.getString(R.string.urban_notifications_preferences_key)

        // Defaults to true, so notifications count as enabled until false is saved.
        return sharedPreferences.getBoolean(key, true)
    }

    override fun setSlugTeamTagGroup(isSet: Boolean) {
        sharedPreferences.edit()
            .putBoolean(IS_SLUG_TEAM_GROUP_SET_KEY, isSet)
            .apply()
    }

    override fun isSlugTeamTagGroupSet(): Boolean {
        // Defaults to false until setSlugTeamTagGroup(true) has been saved.
        return sharedPreferences.getBoolean(IS_SLUG_TEAM_GROUP_SET_KEY, false)
    }

    companion object {
        private const val IS_SLUG_TEAM_GROUP_SET_KEY = "is_slug_team_group_set"
    }
}
