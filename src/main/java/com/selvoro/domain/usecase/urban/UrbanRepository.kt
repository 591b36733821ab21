/*
 * Abstracts tag storage by group, where each group is addressed by one of the string keys in
 * UrbanConstants. It also holds two boolean preferences, one for notifications and one for the
 * slug team group. The use cases in this package call only setTag, setTags, clear and the slug
 * team group flag methods.
 */
package com.selvoro.domain.usecase.urban

interface UrbanRepository {
    fun setTag(tagGroup: String, tag: String)
    fun setTags(tagGroup: String, tags: List<String>)
    fun addTag(tagGroup: String, tag: String)
    fun addTags(tagGroup: String, tags: List<String>)
    fun removeTag(tagGroup: String, tag: String)
    fun removeTags(tagGroup: String, tags: List<String>)
    fun clear(tagGroup: String)
    fun isUserNotificationsEnabled(): Boolean
    fun setUserNotificationsEnabled(isEnabled: Boolean)
    fun isSlugTeamTagGroupSet() : Boolean
    fun setSlugTeamTagGroupSet(isSet : Boolean)
}
