/*
 * Reports analytics for another home-screen team block: each public method sends one
 * GoogleTagManager event, and each click method then passes the experiment's current alternative
 * to GeHomeLayoutV1Experiment.conversion. Header, see-more and view events carry an empty label
 * and property, while highlight and news item clicks fill them from the Item. Views are the only
 * calls that record no conversion. The class holds nothing beyond its two constructor
 * dependencies.
 */
package com.selvoro.appsplatform.main.newhome.otherteamblock

import com.selvoro.core.GeHomeLayoutV1Experiment
import com.selvoro.core.data.features.newhome.model.FeedType
import com.selvoro.core.data.features.newhome.model.Item
import com.selvoro.googletagmanager.GoogleTagManager

class OtherTeamBlockTracking(
    private val googleTagManager: GoogleTagManager,
    private val geHomeLayoutV1Experiment: GeHomeLayoutV1Experiment
) {

    fun trackHeaderClick() {
        googleTagManager.trackEventToAllServices(
            category = "home | mais-times",
            action = "click | header",
            label = "",
            property = ""
        )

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
            category = "home | mais-times",
            action = "click | item | ver mais",
            label = "",
            property = ""
        )

        val alternative = geHomeLayoutV1Experiment.getActualAlternative()
        geHomeLayoutV1Experiment.conversion(alternative)
    }

    /**
     * headerType and headerText are vals that every when branch must assign exactly once, so any
     * new branch has to set both.
     */
    fun highLightItemClickTracking(item: Item) {
        val headerType: String
        val headerText: String
        var headerUrl = ""

        val feedType = item.feedType

        when (feedType) {
            FeedType.VIDEO, FeedType.PLAYLIST -> {
                headerType = "video"

                // A trending item's title is prefixed before truncation; a non-trending item with
                // a null title gets an empty label.
                headerText =
                    if (item.isTrending) "em alta | ${item.title}".take(100)
                    else (item.title ?: "").take(100)

                // A present video object takes precedence over item.url, even when that URL
                // contains "/playlist/".
                val video = item.video
                if (video != null) {
                    headerUrl = video.id.toString()

                    // This is the fallback for when the id renders as an empty string; only then
                    // is the video's URL consulted.
                    if (headerUrl.isEmpty()) {
                        headerUrl = item.video?.url.toString()
                    }
                } else if (item.url?.contains("/playlist/") == true) {
                    headerUrl = item.url.toString()
                }
            }
            else -> {
                // COVERAGE and SPORTS_EVENT get their own suffix; every other non-video feed type
                // is reported as "mc".
                headerType = when (feedType) {
                    FeedType.COVERAGE -> "cobertura"
                    FeedType.SPORTS_EVENT -> "evento-esportivo"
                    else -> "mc"
                }
                headerText = (item.title ?: "").take(100)

                // The whole URL becomes the property here, with no length cap.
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
     * News item clicks label by position and title; the non-video URL is truncated to 100
     * characters, while video ids and playlist URLs are not.
     */
    fun newsItemClickTracking(item: Item, position: Int) {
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

        // Position is inserted as given, so a position of 0 or a negative value appears unchanged
        // in the label.
        googleTagManager.trackEventToAllServices(
            category = CATEGORY_VALUE,
            action = "click | item | $headerType",
            label = "posicao-$position | ${item.title}".take(100),
            property = headerUrl
        )

        // The conversion follows the event send, so the experiment is credited even for items
        // whose URL stayed empty.
        val alternative = geHomeLayoutV1Experiment.getActualAlternative()
        geHomeLayoutV1Experiment.conversion(alternative)
    }

    companion object {
        /**
         * The view, highlight and news events share this category; header and see-more clicks pass
         * their own literal category.
         */
        private const val CATEGORY_VALUE = "home |  mais-times"
    }
}
