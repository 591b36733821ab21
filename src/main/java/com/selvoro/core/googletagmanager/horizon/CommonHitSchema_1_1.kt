/*
 * Builds the version 1.1 common-hit schema from a screen tag, with the same url and content fields
 * as the 0.1 variant, but always writing the title, app version and tags.
 */
package com.selvoro.core.googletagmanager.horizon

import com.selvoro.core.googletagmanager.EventType
import com.selvoro.googletagmanager.tag.ScreenNameTag

class CommonHitSchema_1_1(
    screenNameTag: ScreenNameTag,
    title: String
) : HorizonSchema(
    schemaId = EventType.COMMON_HIT.key,
    schemaVersion = "1.1",
    contentType = "common",
    url = screenNameTag.keyTagPair().second,
    referrer = EMPTY
) {

    init {
        mutableProperties["title"] = title
        // Touches the injected provider during construction, so the dependency must already be
        // resolvable when this object is built.
        mutableProperties["applicationVersion"] = appVersionProvider.getAppVersionName()
        mutableProperties["contentType"] = screenNameTag.contentType
        mutableProperties["contentCategory"] = screenNameTag.contentCategory
        mutableProperties["tags"] = "${screenNameTag.contentType}, ${screenNameTag.contentCategory}"
    }
}
