/*
 * Reports the three clicks on the post-match home card (card, play and know-more) as events sent
 * to all tag manager services under one shared category. After each event, a conversion is
 * recorded for whichever home layout experiment alternative is active at that moment, so every
 * click counts toward the experiment.
 */
package com.selvoro.core.compose.ui.components.home.heartteam.postmatch

import com.selvoro.core.GeHomeLayoutV1Experiment
import com.selvoro.googletagmanager.GoogleTagManager

class HeartTeamPostMatchTracking(
    private val googleTagManager: GoogleTagManager,
    private val geHomeLayoutV1Experiment: GeHomeLayoutV1Experiment
) {
    fun onClickCardTracking(videoTitle: String, videoId: String) {
        googleTagManager.trackEventToAllServices(
            "home |  pos-jogo",
            "click | card",
            videoTitle.take(100),
            videoId
        )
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
