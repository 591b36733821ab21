/*
 * Keeps a running integer total per name; a snapshot is a detached copy.
 */
package metrics

class MetricCounter {
    private val count = mutableMapOf<String, Int>()

    fun increment(
        metricName: String,
        quantity: Int,
    ) {
        // An unseen name starts from 0, and negative quantities lower the total.
        count[metricName] = (count[metricName] ?: 0) + quantity
    }

    fun snapshot(): Map<String, Int> = count.toMap()
}
