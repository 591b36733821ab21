/*
 * Bundles named query function calls with serializable lookup lists for literals, events,
 * properties, segments and replays.
 */
package com.welredor.queryengine.interpreter

import kotlinx.serialization.Serializable

/**
 * Decoding requires every field except the two nullable lookups, which default to null.
 */
@Serializable
data class QueryDefinitions(
    val queries: Map<String, QJson.FunctionCall>,
    val literalsLookup: List<String>,
    val eventsLookup: List<String>,
    val propertiesLookup: List<List<String>>,
    val ahoCorasickLookup: List<List<Map<String, Int>>>? = null,
    val eventSegments: Map<String, List<String>>,
    val stateSyncReplays: List<String>,
    val subexpressionsLookup: List<QJson>? = null,
)
