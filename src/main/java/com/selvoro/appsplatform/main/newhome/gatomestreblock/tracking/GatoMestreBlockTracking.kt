/*
 * Reports user interactions with the news block to analytics via GoogleTagManager, mapping an
 * Item's feed type, title, video id or URL and position into the event fields. Every click method
 * sends its event and then records a conversion on the layout experiment for its current
 * alternative; the view event records none. Text from titles and URLs is cut to 100 characters in
 * several fields.
 */
package com.selvoro.appsplatform.main.newhome.gatomestreblock.tracking

import com.selvoro.core.GeHomeLayoutV1Experiment
import com.selvoro.core.data.features.newhome.model.FeedType
import com.selvoro.core.data.features.newhome.model.Item
import com.selvoro.googletagmanager.GoogleTagManager

class GatoMestreBlockTracking(
    private val googleTagManager: GoogleTagManager,
    private val geHomeLayoutV1Experiment: GeHomeLayoutV1Experiment
) {

    fun trackHeaderClick() {
        googleTagManager.trackEventToAllServices(
            label = "home | gato-mestre",
            action = "click | header",
            category = "",
            property = ""
        )

        geHomeLayoutV1Experiment.conversion(geHomeLayoutV1Experiment.getActualAlternative())
    }

    fun trackHighlightItemClick(item: Item) {
        var category = ""
        var action = ""
        // VIDEO and PLAYLIST items share the type video; the else branch maps COVERAGE and
        // SPORTS_EVENT to their own names and any other feed type to mc.
        val label: String = when (item.feedType) {
            FeedType.VIDEO,
            FeedType.PLAYLIST -> {
                // The cut applies after the trending prefix is added, so a 95-character trending
                // title becomes 105 characters and keeps only the first 100.
                action =
                    if (item.isTrending) "em alta | ${item.title}".take(MAX_LABEL_SIZE)
                    else item.title.orEmpty().take(MAX_LABEL_SIZE)

                if (item.video != null) {
                    // The fallback to the video URL runs only when the id's string form is empty;
                    // a null id becomes the text null.
                    category =
                        item.video?.id.toString().ifEmpty {
                            item.video?.url.toString()
                        }
                } else if (item.url?.contains("/playlist/") == true) {
                    category = item.url.toString()
                }
                "video"
            }
            else -> {
                val type = when (item.feedType) {
                    FeedType.COVERAGE -> "cobertura"
                    FeedType.SPORTS_EVENT -> "evento-esportivo"
                    else -> "mc"
                }
                action = item.title.orEmpty().take(MAX_LABEL_SIZE)
                category = item.url.orEmpty()
                type
            }
        }

        // The locals shift one slot: the type name goes into action, the title into category and
        // the id or URL into property.
        googleTagManager.trackEventToAllServices(
            label = "home |  gato-mestre",
            action = "click | destaque | $label",
            category = action,
            property = category
        )

        geHomeLayoutV1Experiment.conversion(geHomeLayoutV1Experiment.getActualAlternative())
    }

    fun trackRailsItemClick(item: Item, position: Int) {
        var category = ""
        var action: String
        when (item.feedType) {
            FeedType.VIDEO,
            FeedType.PLAYLIST -> {
                if (item.video != null) {
                    category =
                        item.video?.id.toString().ifEmpty {
                            item.video?.url.toString()
                        }
                } else if (item.url?.contains("/playlist/") == true) {
                    category = item.url.toString()
                }
                action = "video"
            }
            else -> {
                action = when (item.feedType) {
                    FeedType.COVERAGE -> "cobertura"
                    FeedType.SPORTS_EVENT -> "evento-esportivo"
                    else -> "mc"
                }
                // Only non-video URLs are cut here; a video URL used as the fallback above is sent
                // at full length.
                category = item.url?.take(MAX_CATEGORY_SIZE).orEmpty()
            }
        }

        googleTagManager.trackEventToAllServices(
            label = "home |  gato-mestre",
            action = "click | item | $action",
            category = "posicao-$position | ${item.title}".take(MAX_CATEGORY_SIZE),
            property = category
        )

        geHomeLayoutV1Experiment.conversion(geHomeLayoutV1Experiment.getActualAlternative())
    }

    fun trackSeeMoreCardClick() {
        googleTagManager.trackEventToAllServices(
            label = "home | gato-mestre",
            action = "click | item | ver mais",
            category = "",
            property = ""
        )

        geHomeLayoutV1Experiment.conversion(geHomeLayoutV1Experiment.getActualAlternative())
    }

    fun trackView() {
        googleTagManager.trackEventToAllServices(
            label = "home |  gato-mestre",
            action = "view",
            category = "",
            property = ""
        )
    }

    companion object {
        private const val MAX_CATEGORY_SIZE = 100
        private const val MAX_LABEL_SIZE = 100
    }
}
