/*
 * Builds a version 0.1 common-hit schema for the rating screen, passing url and referrer to
 * HorizonSchema and writing fixed category, type and tags into its properties map.
 */
package com.selvoro.googletagmanager.horizon

import com.selvoro.googletagmanager.EventType

class GiveYourRatingCommonHitSchemaZeroPointOne(
    url: String,
    referrer: String
) : HorizonSchema(
    schemaId = EventType.COMMON_HIT.key,
    schemaVersion = "0.1",
    contentType = "de sua nota",
    url = url,
    referrer = referrer
) {

    /**
     * Same fixed labels as the 1.1 variant, but without title or applicationVersion.
     */
    init {
        mutableProperties["contentCategory"] = "de sua nota"
        mutableProperties["contentType"] = "de sua nota"
        // Tags hold the type and category values joined by a comma and space.
        mutableProperties["tags"] = "de sua nota, de sua nota"
    }
}
