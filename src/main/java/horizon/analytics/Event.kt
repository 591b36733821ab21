/*
 * Carries one event's schema, URL, referer and properties; user alone is mutable and nullable.
 */
package horizon.analytics

data class Event(
        val schemaId: String,
        val schemaVersion: String,
        val contentType: String,
        val url: Any,
        val referer: String,
        val properties: Map<String, Any?>,
        val relationId: String?,
        var user: Map<String, Any?>?
)
