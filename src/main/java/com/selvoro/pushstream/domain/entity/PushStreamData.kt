/*
 * Event record: only modifiedFields and method may be null, and the rest are required.
 */
package com.selvoro.pushstream.domain.entity

import com.google.gson.JsonArray
import com.google.gson.JsonObject

data class PushStreamData(
    val data: JsonObject,
    val modifiedFields: JsonArray?,
    val method: EventMethod?,
    val collectionName: String,
    val dataType: EventDataType,
    val resourceId: String
)
