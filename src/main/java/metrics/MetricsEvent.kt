/*
 * Envelope for one metrics report; each build reassigns properties.
 */
package metrics

data class MetricsEvent(
    val id: String,
    val version: String,
    val url: String,
    val contentType: String,
    val referer: String,
    var properties: Map<String, Any>,
)
