/*
 * Groups Sample entries for one platform and tenant.
 */
package horizon.analytics

data class SamplingConfig(
        val platform: String,
        val sample: List<Sample>,
        val tenant: String
)
