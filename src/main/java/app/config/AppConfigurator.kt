/*
 * Bundles the video repository, analytics tracker and app configuration into one immutable value.
 */
package app.config

import analytics.Tracker
import config.ShortzConfig as ZalnozaConfig
import app.video.VideoRepository

data class AppConfigurator(
    val dataProvider: VideoRepository,
    val analytics: Tracker,
    val config: ZalnozaConfig
)
