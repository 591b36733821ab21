/*
 * Builds a version 0.1 common-event schema and fills its property map with category, action and
 * label, plus event property and value only when they are given.
 */
package com.selvoro.core.googletagmanager.horizon

import com.selvoro.core.googletagmanager.EventType
import com.selvoro.googletagmanager.tag.EventPropertyTag

class CommonEventSchema(
    eventCategory: String,
    eventAction: String,
    eventLabel: String,
    property: EventPropertyTag? = null,
    propertyString: String? = null,
    eventValue: Int? = null,
    url: String = EMPTY
) : HorizonSchema(
    schemaId = EventType.COMMON_EVENT.key,
    schemaVersion = "0.1",
    contentType = "common",
    url = url,
    referrer = EMPTY
) {

    init {
        mutableProperties["eventCategory"] = eventCategory
        mutableProperties["eventAction"] = eventAction
        mutableProperties["eventLabel"] = eventLabel
        property?.let {
            mutableProperties["eventProperty"] = it.tag
        }
        // This runs after the tag branch, so when both property and propertyString are given, the
        // string overwrites eventProperty.
        propertyString?.let {
            mutableProperties["eventProperty"] = it
        }
        // A null value leaves the key out, rather than storing zero.
        eventValue?.let {
            mutableProperties["eventValue"] = eventValue
        }
    }
}
