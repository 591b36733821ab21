/*
 * Sends analytics events for a home-screen team block through GoogleTagManager and, after each
 * click event, records a conversion for the alternative GeHomeLayoutV1Experiment currently
 * reports. Header and see-more clicks send fixed events. Highlight and rail item clicks take the
 * action suffix, label and property from the clicked Item's feed type, title, video and URL. Views
 * send an event only. No state is kept besides the two injected collaborators.
 */
package com.selvoro.appsplatform.main.newhome.heartteamblock.tracking

import com.selvoro.core.GeHomeLayoutV1Experiment
import com.selvoro.core.data.features.newhome.model.FeedType
import com.selvoro.core.data.features.newhome.model.Item
import com.selvoro.googletagmanager.GoogleTagManager

class HeartTeamBlockTracking(
    private val googleTagManager: GoogleTagManager,
    private val geHomeLayoutV1Experiment: GeHomeLayoutV1Experiment
) {

    fun trackHeaderClick() {
        googleTagManager.trackEventToAllServices(
            category = "home | time-do-coracao",
            action = "click | header",
            label = "",
            property = ""
        )

        // The alternative is read on each click, not cached, so the conversion goes to whichever
        // alternative is active right after the event is sent.
        val alternative = geHomeLayoutV1Experiment.getActualAlternative()
        geHomeLayoutV1Experiment.conversion(alternative)
    }

    fun trackView() {
        googleTagManager.trackEventToAllServices(
            category = CATEGORY_VALUE,
            action = "view",
            label = "",
            property = ""
        )
    }

    fun trackSeeMoreCardClick() {
        googleTagManager.trackEventToAllServices(
            category = "home | time-do-coracao",
            action = "click | item | ver mais",
            label = "",
            property = ""
        )

        val alternative = geHomeLayoutV1Experiment.getActualAlternative()
        geHomeLayoutV1Experiment.conversion(alternative)
    }

    /**
     * headerType ends the action, headerText becomes the label and headerUrl the property;
     * headerUrl stays empty when no source applies.
     */
    fun highLightItemClickTracking(item: Item) {
        val headerType: String
        val headerText: String
        var headerUrl = ""

        val feedType = item.feedType

        when (feedType) {
            FeedType.VIDEO, FeedType.PLAYLIST -> {
                headerType = "video"
                // The 100-character cap applies after the prefix, so a trending 95-character title
                // loses its last 5 characters to the 10-character prefix.
                headerText =
                    if (item.isTrending) "em alta | ${item.title}".take(100)
                    else (item.title ?: "").take(100)

                val video = item.video
                if (video != null) {
                    // For videos the video id, as a string, is preferred; the video's URL is used
                    // only when that string is empty.
                    headerUrl = video.id.toString()

                    if (headerUrl.isEmpty()) {
                        headerUrl = item.video?.url.toString()
                    }
                } else if (item.url?.contains("/playlist/") == true) {
                    // This branch runs only without a video object, and the item URL is used uncut
                    // only when it contains "/playlist/".
                    headerUrl = item.url.toString()
                }
            }
            else -> {
                // Feed types other than coverage and sports event are reported with the "mc"
                // suffix.
                headerType = when (feedType) {
                    FeedType.COVERAGE -> "cobertura"
                    FeedType.SPORTS_EVENT -> "evento-esportivo"
                    else -> "mc"
                }
                headerText = (item.title ?: "").take(100)

                item.url?.let {
                    headerUrl = it
                }
            }
        }

        googleTagManager.trackEventToAllServices(
            category = CATEGORY_VALUE,
            action = "click | destaque | $headerType",
            label = headerText,
            property = headerUrl
        )

        val alternative = geHomeLayoutV1Experiment.getActualAlternative()
        geHomeLayoutV1Experiment.conversion(alternative)
    }

    /**
     * Rail clicks put the item's position in the label and, unlike highlight clicks, add no
     * trending prefix.
     */
    fun railsItemClickTracking(item: Item, position: Int) {
        val headerType: String
        var headerUrl = ""
        val feedType = item.feedType

        when (feedType) {
            FeedType.VIDEO, FeedType.PLAYLIST -> {
                headerType = "video"

                val video = item.video
                if (video != null) {
                    headerUrl = video.id.toString()

                    if (headerUrl.isEmpty()) {
                        headerUrl = item.video?.url.toString()
                    }
                } else if (item.url?.contains("/playlist/") == true) {
                    headerUrl = item.url.toString()
                }
            }
            else -> {
                headerType = when (feedType) {
                    FeedType.COVERAGE -> "cobertura"
                    FeedType.SPORTS_EVENT -> "evento-esportivo"
                    else -> "mc"
                }
                item.url?.let {
                    headerUrl = it.take(100)
                }
            }
        }

        // The label joins position and title before truncation, so position 3 uses 12 characters
        // ("posicao-3 | "), leaving 88 for the title.
        googleTagManager.trackEventToAllServices(
            category = CATEGORY_VALUE,
            action = "click | item | $headerType",
            label = "posicao-$position | ${item.title}".take(100),
            property = headerUrl
        )

        val alternative = geHomeLayoutV1Experiment.getActualAlternative()
        geHomeLayoutV1Experiment.conversion(alternative)
    }

    companion object {
        private const val CATEGORY_VALUE = "home |  time-do-coracao"
    }
}
