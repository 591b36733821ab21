/*
 * Defines a closed family of screen trackers that supply a tag, a content category and a content
 * type to the analytics tracker base class.
 */
package com.selvoro.architecture.internal

import com.dortavik.analytics.core.tracker.tag.AbstractScreenTracker

/**
 * Because the class is sealed, a when over Tracker is exhaustive with Feed, Settings, Menu and
 * MultiContent.
 */
sealed class Tracker(
    override var tag: String
) : AbstractScreenTracker(tag) {
    /**
     * Category and type default to empty strings, and the overridden properties return them
     * unchanged; as a data class, equality compares tag, category and type.
     */
    data class Feed(
        override var tag: String,
        val category: String = "",
        val type: String = ""
    ) : Tracker(tag) {
        override val contentCategory: String
            get() = category
        override val contentType: String
            get() = type
    }

    data class Settings(
        override var tag: String,
        val category: String = "",
        val type: String = ""
    ) : Tracker(tag) {
        override val contentCategory: String
            get() = category
        override val contentType: String
            get() = type
    }

    data class Menu(
        override var tag: String,
        val category: String = "",
        val type: String = ""
    ) : Tracker(tag) {
        override val contentCategory: String
            get() = category
        override val contentType: String
            get() = type
    }

    data class MultiContent(
        override var tag: String,
        val category: String = "",
        val type: String = ""
    ) : Tracker(tag) {
        override val contentCategory: String
            get() = category
        override val contentType: String
            get() = type
    }
}
