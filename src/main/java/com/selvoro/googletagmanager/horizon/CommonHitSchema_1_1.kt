/*
 * Builds the version 1.1 common hit event: like the 0.1 form, but it always writes the tags string
 * and also stores the title and app version name.
 */
package com.selvoro.googletagmanager.horizon

import com.selvoro.googletagmanager.EventType
import com.selvoro.googletagmanager.tag.ScreenNameTag

class CommonHitSchema_1_1(screenNameTag: ScreenNameTag, title: String) :
    HorizonSchema(
        EventType.COMMON_HIT.key,
        "1.1",
        "common",
        screenNameTag.keyTagPair().second,
        ""
    ) {

    init {
        mutableProperties["title"] = title
        // Reading the Koin-injected provider here makes construction fail unless Koin is started
        // with an AppVersionProvider registered.
        mutableProperties["applicationVersion"] = appVersionProvider.getAppVersionName()
        mutableProperties["contentType"] = screenNameTag.contentType
        mutableProperties["contentCategory"] = screenNameTag.contentCategory
        mutableProperties["tags"] = "${screenNameTag.contentType}, ${screenNameTag.contentCategory}"
    }
}
