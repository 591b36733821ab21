// Stand-in for the Urban Airship SDK's channel, which no registry serves: the channel id given at
// registration, the channel's attributes, its tags, its tags by tag group and the subscription
// lists it is subscribed to.
package com.urbanairship.channel

import java.util.UUID

class AirshipChannel {

    val id: String = UUID.randomUUID().toString()

    private val tagGroups = HashMap<String, MutableSet<String>>()

    @Synchronized
    fun getTagGroups(): Map<String, Set<String>> = tagGroups.mapValues { it.value.toSet() }

    fun editTagGroups() = TagGroupsEditor()

    private val attributes = HashMap<String, Any>()

    /** The channel's attributes by name. */
    @Synchronized
    fun getAttributes(): Map<String, Any> = attributes.toMap()

    fun editAttributes() = AttributeEditor()

    /** Collects attribute changes; apply() makes them in the order they were given. */
    inner class AttributeEditor internal constructor() {
        private val changes = ArrayList<(MutableMap<String, Any>) -> Unit>()

        fun setAttribute(name: String, value: java.util.Date) = also { changes += { it[name] = value } }

        fun apply() {
            synchronized(this@AirshipChannel) { changes.forEach { it(attributes) } }
            changes.clear()
        }
    }

    private val subscriptionLists = HashSet<String>()

    /** The ids of the subscription lists the channel is subscribed to. */
    @Synchronized
    fun getSubscriptionLists(): Set<String> = subscriptionLists.toSet()

    fun editSubscriptionLists() = SubscriptionListEditor()

    /** Collects subscription changes; apply() makes them in the order they were given. */
    inner class SubscriptionListEditor internal constructor() {
        private val changes = ArrayList<(MutableSet<String>) -> Unit>()

        fun mutate(listId: String, subscribe: Boolean) = also {
            changes += { if (subscribe) it.add(listId) else it.remove(listId) }
        }

        fun apply() {
            synchronized(this@AirshipChannel) { changes.forEach { it(subscriptionLists) } }
            changes.clear()
        }
    }

    private val tags = HashSet<String>()

    /** The channel's own tags, outside any tag group. */
    @Synchronized
    fun getTags(): Set<String> = tags.toSet()

    fun editTags() = TagEditor()

    /** Collects tag changes; apply() makes them in the order they were given. */
    inner class TagEditor internal constructor() {
        private val changes = ArrayList<(MutableSet<String>) -> Unit>()

        fun addTag(tag: String) = also { changes += { it.add(tag) } }

        fun removeTag(tag: String) = also { changes += { it.remove(tag) } }

        fun apply() {
            synchronized(this@AirshipChannel) { changes.forEach { it(tags) } }
            changes.clear()
        }
    }

    /** Collects changes; apply() makes them in the order they were given. */
    inner class TagGroupsEditor internal constructor() {
        private val changes = ArrayList<(MutableMap<String, MutableSet<String>>) -> Unit>()

        /** A null or empty set clears the group. */
        fun setTags(group: String, tags: Set<String>?) = also {
            changes += { it.remove(group); if (!tags.isNullOrEmpty()) it[group] = tags.toMutableSet() }
        }

        fun addTags(group: String, tags: Set<String>) = also {
            changes += { it.getOrPut(group) { mutableSetOf() }.addAll(tags) }
        }

        fun removeTags(group: String, tags: Set<String>) = also {
            changes += { groups -> groups[group]?.let { it.removeAll(tags); if (it.isEmpty()) groups.remove(group) } }
        }

        fun apply() {
            synchronized(this@AirshipChannel) { changes.forEach { it(tagGroups) } }
            changes.clear()
        }
    }
}
