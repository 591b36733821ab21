/*
 * Builds the version 1.0 common screen-time event, storing the given visibility time as
 * visibilityTimeMs, with the url from the screen tag's pair.
 */
package com.selvoro.googletagmanager.horizon

import com.selvoro.googletagmanager.EventType
import com.selvoro.googletagmanager.tag.ScreenNameTag

class CommonScreenTimeSchema(
    screenNameTag: ScreenNameTag,
    visibilityTime: Long
) : HorizonSchema(
    EventType.COMMON_SCREEN_TIME.key,
    "1.0",
    "common",
    screenNameTag.keyTagPair().second,
    ""
) {

    init {
        mutableProperties["visibilityTimeMs"] = visibilityTime
    }
}
