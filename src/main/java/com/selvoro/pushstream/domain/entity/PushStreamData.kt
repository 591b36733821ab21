package com.selvoro.pushstream.domain.entity

import com.google.gson.JsonArray as i_2
import com.google.gson.JsonObject as k

/**
 * method is nullable, so an event may carry no create, update or delete operation.
 */
data class PushStreamData(
    val data: k,
    val modifiedFields: i_2?,
    val method: EventMethod?,
    val collectionName: String,
    val dataType: EventDataType,
    val resourceId: String
)
