/*
 * Gathers what one analytics send needs: the event sink, the metric factory, both API clients, the
 * context and the metadata. It also builds the tracking id list once, at construction.
 */
package app.analytics

import android.content.Context

import requests.Ga3Api
import requests.Ga4Api
import app.util2.PodcastEventNames

import events.AnalyticsSink

import metrics.AnalyticsMetadata
import metrics.CustomMetricFactory

class AnalyticsDependencies(
    val gaEventFactory: AnalyticsSink,
    val gaCustomMetricFactory: CustomMetricFactory,
    val apiGA3: Ga3Api,
    val apiGA4: Ga4Api,
    val context: Context,
    val metadata: AnalyticsMetadata
) {
    val playerGA4RequestFactory: PodcastEventNames = PodcastEventNames()

    /**
     * A fixed id always comes first. A null extraTrackingIds adds no further ids.
     */
    val trackingIds: List<String> = mutableListOf<String>().apply {
        add("UA-XXXXXXXXX-X")
        addAll(metadata.extraTrackingIds ?: emptyList())
    }
}
