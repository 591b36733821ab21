/*
 * Pairs a schema name with a Double sampling value.
 */
package horizon.analytics

data class Sample(
        val schema: String,
        val sampling: Double
)
