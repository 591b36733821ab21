/*
 * Serializable wrapper holding a query's boolean outcome, which QueryState reads as acceptance.
 */
package com.welredor.queryengine.queries

import kotlinx.serialization.Serializable

@Serializable
data class QueryResult(val result: Boolean)
