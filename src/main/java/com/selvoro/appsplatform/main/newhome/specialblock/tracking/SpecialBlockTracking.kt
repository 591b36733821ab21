/*
 * Sends analytics events for the special home block through the tag manager, all under one fixed
 * category. Every click method also records a conversion for whichever alternative the layout
 * experiment currently reports, while trackView records none. Item clicks map the feed type to a
 * view-type label: video and playlist use the video id as the property, and other types use the
 * item URL.
 */
package com.selvoro.appsplatform.main.newhome.specialblock.tracking

import com.selvoro.core.GeHomeLayoutV1Experiment
import com.selvoro.core.data.features.newhome.model.FeedType
import com.selvoro.core.data.features.newhome.model.Item
import com.selvoro.googletagmanager.GoogleTagManager

class SpecialBlockTracking(
    private val googleTagManager: GoogleTagManager,
    private val geHomeLayoutV1Experiment: GeHomeLayoutV1Experiment
) {

    fun trackHighlightItemClick(item: Item) {
        val hitViewType: String
        val hitTitle: String
        val hitUrl: String

        when (item.feedType) {
            FeedType.VIDEO, FeedType.PLAYLIST -> {
                hitViewType = "video"
                // Both branches cap the label at 100 characters, but for trending items the cap
                // counts the prefix, so a 95-character title plus the 11-character prefix is cut
                // to keep 89 title characters.
                hitTitle =
                    if (item.isTrending) "em alta |  ${item.title}".take(100) else item.title.orEmpty()
                        .take(100)
                hitUrl = item.video?.id.toString()
            }

            else -> {
                // Any non-video type other than coverage and sports event, including articles, is
                // labeled mc.
                hitViewType = when (item.feedType) {
                    FeedType.COVERAGE -> "cobertura"
                    FeedType.SPORTS_EVENT -> "evento-esportivo"
                    else -> "mc"
                }
                hitTitle = item.title.orEmpty().take(100)
                hitUrl = item.url.orEmpty()
            }
        }

        // Highlight and rail clicks differ only in the middle segment of the action.
        googleTagManager.trackEventToAllServices(
            category = "home |  Paralimpíadas",
            action = "click | destaque | $hitViewType",
            label = hitTitle,
            property = hitUrl
        )

        geHomeLayoutV1Experiment.conversion(geHomeLayoutV1Experiment.getActualAlternative())
    }

    /**
     * Unlike the highlight, rail labels always carry the position prefix inside the 100-character
     * cap, so position 3 puts "posicao-3 | " before the title, and the URL property is also cut to
     * 100 characters.
     */
    fun trackRailsItemClick(item: Item, position: Int) {
        val hitViewType: String
        val hitTitle: String
        val hitUrl: String

        when (item.feedType) {
            FeedType.VIDEO, FeedType.PLAYLIST -> {
                hitViewType = "video"
                hitTitle = "posicao-$position | ${item.title}".take(100)
                hitUrl = item.video?.id.toString()
            }

            else -> {
                hitViewType = when (item.feedType) {
                    FeedType.COVERAGE -> "cobertura"
                    FeedType.SPORTS_EVENT -> "evento-esportivo"
                    else -> "mc"
                }
                hitTitle = "posicao-$position | ${item.title}".take(100)
                hitUrl = item.url?.take(100).orEmpty()
            }
        }

        googleTagManager.trackEventToAllServices(
            category = "home |  Paralimpíadas",
            action = "click | item | $hitViewType",
            label = hitTitle,
            property = hitUrl
        )

        geHomeLayoutV1Experiment.conversion(geHomeLayoutV1Experiment.getActualAlternative())
    }

    fun trackView() {
        googleTagManager.trackEventToAllServices(
            category = "home |  Paralimpíadas",
            action = "view",
            label = "",
            property = ""
        )
    }

    /**
     * Schedule and medal-board clicks carry no item data, so label and property are empty.
     */
    fun trackOlympicsScheduleClick() {
        googleTagManager.trackEventToAllServices(
            category = "home |  Paralimpíadas",
            action = "click | ir para agenda paralimpíadas",
            label = "",
            property = ""
        )
        geHomeLayoutV1Experiment.conversion(geHomeLayoutV1Experiment.getActualAlternative())
    }

    fun trackMedalBoardClick() {
        googleTagManager.trackEventToAllServices(
            category = "home |  Paralimpíadas",
            action = "click | quadro de medalhas",
            label = "",
            property = ""
        )
        geHomeLayoutV1Experiment.conversion(geHomeLayoutV1Experiment.getActualAlternative())
    }
}
