package com.selvoro.googletagmanager.horizon

import com.selvoro.googletagmanager.EventType
import com.selvoro.googletagmanager.tag.EventPropertyTag

class CommonEventSchema(
    category: String,
    action: String,
    label: String,
    property: EventPropertyTag? = null,
    url: String = ""
) :
    HorizonSchema(
        EventType.COMMON_EVENT.key,
        "0.1",
        "common",
        url,
        ""
    ) {

    init {
        mutableProperties["eventCategory"] = category
        mutableProperties["eventAction"] = action
        mutableProperties["eventLabel"] = label

        // eventProperty is set only when a tag is given; otherwise the key is absent, not empty.
        property?.let { mutableProperties["eventProperty"] = property.tag }
    }

    /**
     * The same event under the GA4 parameter names the home-de-time tracking uses: the section is
     * the category, the event name the action, the content's url the url; the identifier (the
     * heart team's id) is stored only when known.
     */
    constructor(
        page_section: String,
        event_name: String,
        event_label: String,
        content_type_name: String?,
        identifier_id: Int?
    ) : this(page_section, event_name, event_label, url = content_type_name ?: "") {
        identifier_id?.let { mutableProperties["identifierId"] = it }
    }
}
