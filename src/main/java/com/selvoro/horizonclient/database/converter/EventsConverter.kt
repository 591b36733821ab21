/*
 * Converts InternalEvent values to and from JSON strings with Moshi, using reflection-based Kotlin
 * adapters plus MapAnyAdapter for any Map<String, Any?> fields.
 */
package com.selvoro.horizonclient.database.converter

import com.selvoro.horizonclient.model.InternalEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

internal class EventsConverter {
    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(MapAnyAdapter())
        .build()

    /**
     * Built on the first call to fromJson or toJson, then reused by every later call.
     */
    private val adapter: JsonAdapter<InternalEvent> by lazy {
        moshi.adapter(InternalEvent::class.java)
    }

    fun fromJson(event: String): InternalEvent? {
        return adapter.fromJson(event)
    }

    fun toJson(event: InternalEvent): String {
        return adapter.toJson(event)
    }
}
