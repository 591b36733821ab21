/*
 * Builds a version 1.1 common-hit schema for the rating screen, where title, category, type and
 * tags all use the same constant text and only url and referrer vary.
 */
package com.selvoro.googletagmanager.horizon

import com.selvoro.googletagmanager.EventType

class GiveYourRatingCommonHitSchemaOnePointOne(
    url: String,
    referrer: String
) : HorizonSchema(
    schemaId = EventType.COMMON_HIT.key,
    schemaVersion = "1.1",
    contentType = "de sua nota",
    url = url,
    referrer = referrer
) {

    init {
        mutableProperties["title"] = "de sua nota"
        mutableProperties["contentCategory"] = "de sua nota"
        mutableProperties["contentType"] = "de sua nota"
        // The constant is repeated in the "type, category" tag form.
        mutableProperties["tags"] = "de sua nota, de sua nota"
        mutableProperties["applicationVersion"] = appVersionProvider.getAppVersionName()
    }
}
