/*
 * Persists the user's notification choice and a slug team tag group flag through UrbanPreferences,
 * and edits the Urban Airship channel's tag groups. Notification changes go to both the stored
 * preference and the SDK push manager, but reads come from the preference alone. Single-tag calls
 * wrap the tag in a one-item list and delegate to the list version, which opens a tag-group
 * editor, makes one change and applies it.
 */
package com.selvoro.baseviews.urban.data

import com.selvoro.baseviews.urban.UrbanPreferences
import com.selvoro.domain.usecase.urban.UrbanRepository
import com.urbanairship.UAirship

class UrbanRepositoryImpl(private val preferences: UrbanPreferences) : UrbanRepository {

    override fun setUserNotificationsEnabled(isEnabled: Boolean) {
        preferences.setUserNotifications(isEnabled)
        UAirship.shared().pushManager.isUserNotificationsEnabled = isEnabled
    }

    override fun isUserNotificationsEnabled(): Boolean {
        // Reads the stored value, not the SDK flag, so it is true when nothing has been saved.
        return preferences.getUserNotifications()
    }

    override fun setSlugTeamTagGroupSet(isSet: Boolean) {
        preferences.setSlugTeamTagGroup(isSet)
    }

    override fun isSlugTeamTagGroupSet(): Boolean {
        return preferences.isSlugTeamTagGroupSet()
    }

    override fun setTag(tagGroup: String, tag: String) {
        setTags(tagGroup, listOf(tag))
    }

    /**
     * Replaces the group's whole tag list with the given tags, while addTags and removeTags change
     * only the named tags.
     */
    override fun setTags(tagGroup: String, tags: List<String>) {
        // Copying into a HashSet collapses duplicate tags.
        UAirship.shared().channel.editTagGroups().setTags(
            tagGroup,
            tags?.let { HashSet<String>(it) }
        ).apply()
    }

    /**
     * Clearing works by handing an empty set to setTags.
     */
    override fun clear(tagGroup: String) {
        setTags(tagGroup, emptyList())
    }

    override fun addTag(tagGroup: String, tag: String) {
        addTags(tagGroup, listOf(tag))
    }

    override fun addTags(tagGroup: String, tags: List<String>) {
        UAirship.shared().channel.editTagGroups().addTags(tagGroup, HashSet<String>(tags)).apply()
    }

    override fun removeTag(tagGroup: String, tag: String) {
        removeTags(tagGroup, listOf(tag))
    }

    override fun removeTags(tagGroup: String, tags: List<String>) {
        UAirship.shared().channel.editTagGroups().removeTags(tagGroup, HashSet<String>(tags)).apply()
    }
}
