/*
 * Sends analytics events for the trending block on the home screen, one method per user action.
 * Each method builds a category, an action, a label and a property and passes them to
 * trackEventToAllServices. The click methods then record a conversion for the alternative that
 * GeHomeLayoutV1Experiment reports as current. The highlight and rail click methods turn an Item's
 * feed type into a type word and a url by the same rules, but build their labels differently.
 */
package com.selvoro.appsplatform.main.newhome.trendingblock.tracking

import com.selvoro.core.GeHomeLayoutV1Experiment
import com.selvoro.core.data.features.newhome.model.FeedType
import com.selvoro.core.data.features.newhome.model.Item
import com.selvoro.googletagmanager.GoogleTagManager

class TrendingBlockTracking(
    private val googleTagManager: GoogleTagManager,
    private val geHomeLayoutV1Experiment: GeHomeLayoutV1Experiment,
) {

    /**
     * Fires only the view event and, unlike the click methods, records no conversion in the
     * experiment.
     */
    fun trackView() {
        googleTagManager.trackEventToAllServices(
            category = "home |  em-alta",
            action = "view",
            label = "",
            property = "",
        )
    }

    fun trackHeaderClick() {
        googleTagManager.trackEventToAllServices(
            category = "home | em-alta",
            action = "click | header",
            label = "",
            property = "",
        )
        geHomeLayoutV1Experiment.conversion(geHomeLayoutV1Experiment.getActualAlternative())
    }

    fun trackHighlightItemClick(item: Item) {
        val type: String
        val label: String
        // The when returns the property url and assigns type and label in every branch, so both
        // vals are set before the event is sent.
        val url = when (item.feedType) {
            FeedType.VIDEO, FeedType.PLAYLIST -> {
                type = "video"
                // Trending items get a prefix before the title, and the 100-character cut counts
                // that prefix. Other items send the bare title, or an empty string when it is
                // null.
                label = if (item.isTrending) {
                    "em alta |  ${item.title}".take(100)
                } else {
                    item.title.orEmpty().take(100)
                }
                // A video's id wins, turned into text and replaced by the video url only when that
                // text is empty. Otherwise a playlist link is used only if the url contains
                // /playlist/, and the property is left empty in any other case.
                if (item.video != null) {
                    "${item.video?.id}".ifEmpty { item.video?.url }.toString()
                } else if (item.url?.contains("/playlist/") == true) {
                    "${item.url}"
                } else {
                    ""
                }
            }

            else -> {
                // Any feed type other than coverage or sports event is reported as mc.
                type = when (item.feedType) {
                    FeedType.COVERAGE -> "cobertura"
                    FeedType.SPORTS_EVENT -> "evento-esportivo"
                    else -> "mc"
                }
                label = item.title.orEmpty().take(100)
                item.url.orEmpty()
            }
        }

        googleTagManager.trackEventToAllServices(
            category = "home |  em-alta",
            action = "click | destaque | $type",
            label = label,
            property = url,
        )
        geHomeLayoutV1Experiment.conversion(geHomeLayoutV1Experiment.getActualAlternative())
    }

    /**
     * The position is written into the label, so the same item is tracked differently in each
     * slot.
     */
    fun trackRailsItemClick(item: Item, position: Int) {
        val type: String
        val url = when (item.feedType) {
            FeedType.VIDEO, FeedType.PLAYLIST -> {
                type = "video"
                if (item.video != null) {
                    "${item.video?.id}".ifEmpty { item.video?.url }.toString()
                } else if (item.url?.contains("/playlist/") == true) {
                    "${item.url}"
                } else {
                    ""
                }
            }

            else -> {
                type = when (item.feedType) {
                    FeedType.COVERAGE -> "cobertura"
                    FeedType.SPORTS_EVENT -> "evento-esportivo"
                    else -> "mc"
                }
                // Here the non-video url is cut to 100 characters, while the highlight click sends
                // it whole. A null url becomes an empty string.
                item.url?.take(100) ?: ""
            }
        }

        // Label example: position 2 and title Gol give posicao-2 | Gol, which is then cut to 100
        // characters.
        googleTagManager.trackEventToAllServices(
            category = "home |  em-alta",
            action = "click | item | $type",
            label = "posicao-$position | ${item.title}".take(100),
            property = url,
        )

        // The conversion is recorded after the event, so the experiment counts this click for its
        // current alternative.
        geHomeLayoutV1Experiment.conversion(geHomeLayoutV1Experiment.getActualAlternative())
    }

    fun trackSeeMoreCardClick() {
        googleTagManager.trackEventToAllServices(
            category = "home | em-alta",
            action = "click | item | ver mais",
            label = "",
            property = "",
        )

        geHomeLayoutV1Experiment.conversion(geHomeLayoutV1Experiment.getActualAlternative())
    }
}
