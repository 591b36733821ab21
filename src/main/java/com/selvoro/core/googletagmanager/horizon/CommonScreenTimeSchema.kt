/*
 * Builds a screen-time schema whose url comes from the screen tag and whose only property is the
 * visible duration.
 */
package com.selvoro.core.googletagmanager.horizon

import com.selvoro.core.googletagmanager.EventType
import com.selvoro.googletagmanager.tag.ScreenNameTag

class CommonScreenTimeSchema(
    screenNameTag: ScreenNameTag,
    visibilityTime: Long
) : HorizonSchema(
    schemaId = EventType.COMMON_SCREEN_TIME.key,
    schemaVersion = "1.0",
    contentType = "common",
    url = screenNameTag.keyTagPair().second,
    referrer = EMPTY
) {

    init {
        // The Long is stored as given under a millisecond key.
        mutableProperties["visibilityTimeMs"] = visibilityTime
    }
}
