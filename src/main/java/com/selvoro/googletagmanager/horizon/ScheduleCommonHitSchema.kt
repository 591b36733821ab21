/*
 * Builds a version 1.1 common-hit schema for the schedule screen, storing the caller's title and a
 * fixed "agenda" content type in the properties.
 */
package com.selvoro.googletagmanager.horizon

import com.selvoro.googletagmanager.EventType

class ScheduleCommonHitSchema(
    url: String,
    title: String
) : HorizonSchema(
    schemaId = EventType.COMMON_HIT.key,
    schemaVersion = "1.1",
    contentType = "common",
    url = url,
    referrer = EMPTY
) {

    init {
        mutableProperties["title"] = title
        mutableProperties["contentType"] = "agenda"
    }
}
