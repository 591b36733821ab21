/*
 * Get and set contract for two flags: user notifications and slug-team tag group.
 */
package com.selvoro.baseviews.urban

interface UrbanPreferences {

    fun setUserNotifications(isEnabled: Boolean)
    fun getUserNotifications(): Boolean

    fun setSlugTeamTagGroup(isSet: Boolean)
    fun isSlugTeamTagGroupSet(): Boolean
}
