/*
 * Keeps local notification and tag-group flags in the injected UrbanPreferences store and pushes
 * tag edits to the Urban Airship channel. Single-tag helpers wrap their tag in a one-element list
 * and delegate to the list versions, and clear passes null to setTags. Each list method turns its
 * list into a set, opens a tag-group editor on the shared channel, applies one change and commits
 * it with apply.
 */
package com.selvoro.core.urban.data

import com.selvoro.core.domain.usecase.urban.UrbanRepository
import com.selvoro.core.urban.UrbanPreferences
import com.selvoro.core.utils.UrbanNotifications
import com.urbanairship.UAirship

class UrbanRepositoryImpl(private val preferences: UrbanPreferences) : UrbanRepository {
    override var userNotifications: Boolean
        get() = preferences.userNotifications
        set(isEnabled) {
            // The preference is written before the SDK helper is told, and the getter reads only
            // the preference.
            preferences.userNotifications = isEnabled
            UrbanNotifications.setUrbanNotification(isEnabled)
        }

    override fun isExpulsionTagGroupSet(): Boolean = preferences.isExpulsionTagGroup

    override fun setExpulsionTagGroupSet(isSet: Boolean) {
        preferences.isExpulsionTagGroup = isSet
    }

    override fun isSlugTeamTagGroupSet(): Boolean = preferences.isSlugTeamTagGroupSet()

    override fun setSlugTeamTagGroupSet(isSet: Boolean) {
        preferences.setSlugTeamTagGroup(isSet)
    }

    /**
     * Sends null as the tag set for the group, so clear("x") becomes setTags("x", null).
     */
    override fun clear(tagGroup: String) = setTags(tagGroup, null)

    /**
     * A null tag gives a null list, so setTag(group, null) behaves like clear(group).
     */
    override fun setTag(tagGroup: String, tag: String?) = setTags(tagGroup, tag?.let { listOf(it) })

    override fun setTags(tagGroup: String, tags: List<String>?) {
        // toHashSet drops duplicates, so [a, a, b] becomes {a, b}; a null list stays null.
        val list = tags?.toHashSet()
        UAirship.shared().channel.editTagGroups().setTags(tagGroup, list).apply()
    }

    override fun addTag(tagGroup: String, tag: String) = addTags(tagGroup, listOf(tag))

    override fun addTags(tagGroup: String, tags: List<String>) {
        UAirship
            .shared()
            .channel
            .editTagGroups()
            .addTags(tagGroup, tags.toHashSet())
            .apply()
    }

    override fun removeTag(tagGroup: String, tag: String) = removeTags(tagGroup, listOf(tag))

    override fun removeTags(tagGroup: String, tags: List<String>) {
        UAirship
            .shared()
            .channel
            .editTagGroups()
            .removeTags(tagGroup, tags.toHashSet())
            .apply()
    }
}
