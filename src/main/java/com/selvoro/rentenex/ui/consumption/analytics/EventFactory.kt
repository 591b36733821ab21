/*
 * Builds analytics event details for content interactions. Swipe, close and volume events become
 * VideoShare, the call to action becomes GoalShare, and share becomes SocialShare with the network
 * name. Each event carries a fixed action label.
 */
package com.selvoro.rentenex.ui.consumption.analytics

import app.content.ContentItem
import app.content.EventDetails
import app.share.GoalShare
import app.share.SocialShare
import app.share.VideoShare

object EventFactory {

    /**
     * Each constant holds the label passed into the swipe event, not the enum name.
     */
    enum class SwipeDirections(val value: String) {
        NEXT("proximo"),
        PREVIOUS("anterior")
    }
    enum class VolumeButtonStatus(val value: String){
        MUTE("mutar"),
        UNMUTE("desmutar")
    }
    fun createSwipeEvent(content: ContentItem, direction: SwipeDirections): EventDetails =
        VideoShare(content, direction.value)

    fun createCloseEvent(content: ContentItem): EventDetails =
        VideoShare(content, "fechar")

    fun createCtaEvent(content: ContentItem): EventDetails =
        GoalShare(content, "cta")

    fun createShareEvent(content: ContentItem, socialNetwork: String) : EventDetails =
        SocialShare(content, "compartilhar", socialNetwork)

    fun createVolumeEvent(content: ContentItem, status: VolumeButtonStatus): EventDetails =
        VideoShare(content, status.value)
}
