package com.welredor.queryengine

import kotlinx.serialization.json.Json

/**
 *  A singleton instance of a [Json] serializer that can be used by the SDK.
 */
object PJson {
    /**
     * Built once on first access to PJson and shared by every caller.
     */
    val json = Json { ignoreUnknownKeys = true }
}
