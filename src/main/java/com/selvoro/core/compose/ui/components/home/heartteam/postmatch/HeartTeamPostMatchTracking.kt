package com.selvoro.core.compose.ui.components.home.heartteam.postmatch

import com.selvoro.core.GeHomeLayoutV1Experiment
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.googletagmanager.tag.EventPropertyTag

/**
 * Every click sends one event to all services and then records a conversion for the current
 * experiment alternative.
 */
class HeartTeamPostMatchTracking(
    private val googleTagManager: GoogleTagManager,
    private val geHomeLayoutV1Experiment: GeHomeLayoutV1Experiment
) {
    /**
     * Category, action and label as given; the value (the video id, may be empty) goes out as the
     * event's property.
     */
    private fun GoogleTagManager.trackEventToAllServices(category: String, action: String, label: String, value: String) =
        trackEventToAllServices(
            category = EventCategoryTag.ForReactCompatibility(category),
            action = EventActionTag.ForReactCompatibility(action),
            label = EventLabelTag.ForReactCompatibility(label),
            property = EventPropertyTag.Empty().apply { tag = value }
        )

    fun onClickCardTracking(videoTitle: String, videoId: String) {
        // The title is capped at 100 characters. The id is sent unchanged.
        googleTagManager.trackEventToAllServices(
            "home |  pos-jogo",
            "click | card",
            videoTitle.take(100),
            videoId
        )
        // The alternative is read at click time, so the conversion goes to whichever one is active
        // then.
        val variation = geHomeLayoutV1Experiment.getActualAlternative()
        geHomeLayoutV1Experiment.conversion(variation)
    }

    fun onClickKnowMoreTracking(transmissionUrl: String) {
        googleTagManager.trackEventToAllServices(
            "home |  pos-jogo",
            "click | saiba mais",
            transmissionUrl.substringAfter("news.example/").take(100),
            ""
        )
        val variation = geHomeLayoutV1Experiment.getActualAlternative()
        geHomeLayoutV1Experiment.conversion(variation)
    }

    fun onClickPlayTracking(videoTitle: String, videoId: String) {
        googleTagManager.trackEventToAllServices(
            "home |  pos-jogo",
            "click | play",
            videoTitle.take(100),
            videoId
        )
        val variation = geHomeLayoutV1Experiment.getActualAlternative()
        geHomeLayoutV1Experiment.conversion(variation)
    }
}
