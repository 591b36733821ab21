/*
 * Declares the storage behind the urban use cases, made up of a userNotifications property, two
 * boolean flags each with their own getter and setter, and tag operations. Every tag operation is
 * keyed by a tag group name from UrbanConstants, and setTag and setTags accept nullable values.
 */
package com.selvoro.core.domain.usecase.urban

interface UrbanRepository {

    var userNotifications: Boolean

    fun isSlugTeamTagGroupSet(): Boolean

    fun isExpulsionTagGroupSet(): Boolean

    fun setSlugTeamTagGroupSet(isSet: Boolean)

    fun setExpulsionTagGroupSet(isSet: Boolean)

    fun setTag(tagGroup: String, tag: String?)

    fun setTags(tagGroup: String, tags: List<String>?)

    fun removeTag(tagGroup: String, tag: String)

    fun removeTags(tagGroup: String, tags: List<String>)

    fun addTag(tagGroup: String, tag: String)

    fun addTags(tagGroup: String, tags: List<String>)

    fun clear(tagGroup: String)
}
