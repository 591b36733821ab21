/*
 * Builds the version 0.1 common hit event from a screen tag: the second value of keyTagPair()
 * becomes the url, and the content type and category become properties.
 */
package com.selvoro.googletagmanager.horizon

import com.selvoro.googletagmanager.EventType
import com.selvoro.googletagmanager.tag.ScreenNameTag

class CommonHitSchema(screenNameTag: ScreenNameTag, addTags: Boolean = false) :
    HorizonSchema(
        EventType.COMMON_HIT.key,
        "0.1",
        "common",
        screenNameTag.keyTagPair().second,
        ""
    ) {

    init {
        mutableProperties["contentType"] = screenNameTag.contentType
        mutableProperties["contentCategory"] = screenNameTag.contentCategory
        if(addTags) {
            // Joined with a comma and space, e.g. type "a" and category "b" give "a, b".
            mutableProperties["tags"] = "${screenNameTag.contentType}, ${screenNameTag.contentCategory}"
        }
    }
}
