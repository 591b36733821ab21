package com.dortavik.feedcore.core.util

import androidx.fragment.app.Fragment
import app.content.EventDetails
import app.share.PlayerGAMetrics

/**
 * Settings supplied by the host for the Zalnoza player shown in the feed. Nullable members may be
 * left null.
 */
interface ConfigZalnoza {
    val playerGAMetrics: PlayerGAMetrics?

    /**
     * This lambda function will handle player events, like, open share, open comment etc.
     */
    val zalnozaEventPerform: ((eventDetails: EventDetails) -> Unit)?

    /**
     * This field say if we should show or not the mute/unmute button.
     */
    val showMuteButton: Boolean

    /**
     * This field say if we should show or not the play/pause button.
     */
    val showPlayButton: Boolean

    /**
     * This field say if preview mode is enabled or not
     */
    val showPreview: Boolean

    /**
     * This field say if Recirculation card should be enabled or not
     */
    val showRecirculationCard: Boolean

    /**
     * This field say if title should be visible or not
     */
    val showTitle: Boolean

    val showThumbTitle: Boolean

    /**
     * This field will request ads
     */
    val tenantID: String?

    /**
     * This field only matters if vertical orientation is on.
     * It represents the ID for the ad SDK metrics
     */
    val adAccount: String?

    /**
     * This field only matters if vertical orientation is on.
     * It represents the ID for the ad SDK metrics
     */
    val adTemplateIds: List<String>?

    /**
     * This field only matters if vertical orientation is on.
     * It represents the ID for the ad SDK metrics.
     */
    val UA: String?

    /**
     * This field only matters if vertical orientation is on.
     * It represents the additional data label for ads
     */
    val adUnit: String?

    /**
     * This field indicates the amount of content-to-ad ratio.
     * For example: 2 means we will show an ad every 2 short videos.
     */
    val adRecurrence: Int?

    /**
     * Field that enables or disables the action of clicking/pressing the item
     * of one of the ZalnozaPlayers of the Feed
     */
    val clickItemCallback: ((fragment: Fragment) -> Unit)?

    /**
     * Url for share button
     */
    val shareUrl: String?

    /**
     * Configuration for short player. Displayed or not the Toggle on right corner to try the orientation.
     */
    val toggleEnabled: Boolean

    /**
     * Configuration for short player. Define the orientation for short player.
     */
    val consumptionOrientation: ZalnozaOrientation

    /**
     * Configuration for short player. Title font color with tenant color or not
     */
    val setTenantColorOnTitle: Boolean
}
