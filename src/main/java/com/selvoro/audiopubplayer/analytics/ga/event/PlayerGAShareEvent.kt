/*
 * Describes a share as a user interaction, with the chosen app (possibly null) folded into the
 * action's text.
 */
package com.selvoro.audiopubplayer.analytics.ga.event

import com.selvoro.audiopubplayer.analytics.ga.model.GoogleAnalyticsAction

internal class PlayerGAShareEvent(
    currentTime: Double, private val selectedApp: String?
) : PlayerGABaseEvent(currentTime) {

    override val action: GoogleAnalyticsAction get() = GoogleAnalyticsAction.Share(selectedApp)

    override val nonInteraction: Boolean get() = false
}
