/*
 * Builds a version 0.1 common-hit schema from a screen tag: the url is the second element of the
 * tag's key pair, and the content type and category are copied into the properties.
 */
package com.selvoro.core.googletagmanager.horizon

import com.selvoro.core.googletagmanager.EventType
import com.selvoro.googletagmanager.tag.ScreenNameTag

class CommonHitSchema(
    screenNameTag: ScreenNameTag,
    addTags: Boolean = false
) : HorizonSchema(
    schemaId = EventType.COMMON_HIT.key,
    schemaVersion = "0.1",
    contentType = "common",
    url = screenNameTag.keyTagPair().second,
    referrer = EMPTY
) {

    init {
        mutableProperties["contentType"] = screenNameTag.contentType
        mutableProperties["contentCategory"] = screenNameTag.contentCategory
        // Only with addTags are type and category also joined as one "type, category" string.
        if (addTags) {
            mutableProperties["tags"] = "${screenNameTag.contentType}, ${screenNameTag.contentCategory}"
        }
    }
}
