package com.selvoro.core.urban

/**
 * Stores the push opt-in and whether the slug team and expulsion tag groups are set.
 */
interface UrbanPreferences {

    var userNotifications: Boolean

    var isExpulsionTagGroup: Boolean

    fun setSlugTeamTagGroup(isSet: Boolean)
    fun isSlugTeamTagGroupSet(): Boolean
}
