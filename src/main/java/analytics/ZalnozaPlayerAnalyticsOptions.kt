/*
 * Optional untyped GA4 setting maps, each null by default; the event params stay private.
 */
package analytics

data class ZalnozaPlayerAnalyticsOptions(
    val ga4EndpointKeys: Map<*, *>? = null,
    val ga4UserProperties: Map<*, *>? = null,
    private val ga4EventParams: Map<*, *>? = null
)
