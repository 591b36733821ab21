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
}
