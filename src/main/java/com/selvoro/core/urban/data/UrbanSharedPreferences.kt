/*
 * Backs UrbanPreferences with the app's default SharedPreferences, storing the notification switch
 * under a key read from string resources and two tag-group flags under fixed keys.
 * sharedPreferences is a getter, so every read or write looks up the default preferences again
 * instead of keeping a reference. Every write here uses apply, which returns before the value
 * reaches disk.
 */
package com.selvoro.core.urban.data

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.selvoro.core.R
import com.selvoro.core.urban.UrbanPreferences

class UrbanSharedPreferences(private val context: Context) : UrbanPreferences {
    private val sharedPreferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(context)

    override var userNotifications: Boolean
        get() {
            val urbanNotificationsPreferenceKey = context.getString(R.string.urban_notifications_preferences_key)
            // Defaults to true when the key was never written, so notifications count as enabled
            // on a first run.
            return sharedPreferences.getBoolean(urbanNotificationsPreferenceKey, true)
        }
        set(isEnabled) {
            val urbanNotificationsPreferenceKey = context.getString(R.string.urban_notifications_preferences_key)
            with(sharedPreferences.edit()) {
                putBoolean(urbanNotificationsPreferenceKey, isEnabled)
                apply()
            }
        }

    override var isExpulsionTagGroup: Boolean
        get() = sharedPreferences.getBoolean(IS_EXPULSION_TAG_GROUP_SET_KEY, false)
        set(isSet) = sharedPreferences.edit().putBoolean(IS_EXPULSION_TAG_GROUP_SET_KEY, isSet).apply()

    override fun isSlugTeamTagGroupSet(): Boolean = sharedPreferences.getBoolean(IS_SLUG_TEAM_GROUP_SET_KEY, false)

    override fun setSlugTeamTagGroup(isSet: Boolean) {
        sharedPreferences.edit().putBoolean(IS_SLUG_TEAM_GROUP_SET_KEY, isSet).apply()
    }

    companion object {
        private const val IS_EXPULSION_TAG_GROUP_SET_KEY = "is_expulsion_tag_group_set"
        private const val IS_SLUG_TEAM_GROUP_SET_KEY = "is_slug_team_group_set"
    }
}
