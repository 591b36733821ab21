package metrics

/**
 * Builds the SDK's metrics event from the counts collected so far; the client reads it through
 * getMetricsEvent.
 */
interface MetricSource {
    fun build(): MetricsEvent

    fun getMetricsEvent(): MetricsEvent = build()
}
