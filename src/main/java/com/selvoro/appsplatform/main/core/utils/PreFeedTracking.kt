/*
 * Sends analytics events for the select-team personalization tooltip through the injected
 * GoogleTagManager, which forwards each one to all services. Every method sends the same category
 * and label and differs only in the action tag, so a view, an overlay tap and the two button taps
 * stay distinguishable. The class keeps no state, so callers may fire these in any order.
 */
package com.selvoro.appsplatform.main.core.utils

import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag

class PreFeedTracking(private val googleTagManager: GoogleTagManager) {

    fun selectTeamTooltipOverlayClick() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.TooltipPersonalization(),
            action = EventActionTag.TooltipSelectTeamOverlayClick(),
            label = EventLabelTag.TooltipPersonalizationSelectTeamLabel()
        )
    }

    /**
     * The primary and secondary click actions are generic tags, so only the shared label ties them
     * to this tooltip.
     */
    fun selectTeamTooltipPrimaryBtnClick() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.TooltipPersonalization(),
            action = EventActionTag.PrimaryBtnClick(),
            label = EventLabelTag.TooltipPersonalizationSelectTeamLabel()
        )
    }

    fun selectTeamTooltipSecondaryBtnClick() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.TooltipPersonalization(),
            action = EventActionTag.SecondaryBtnClick(),
            label = EventLabelTag.TooltipPersonalizationSelectTeamLabel()
        )
    }

    /**
     * This sends a view action rather than a click, so it belongs where the tooltip is shown.
     */
    fun selectTeamTooltipViewTracking() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.TooltipPersonalization(),
            action = EventActionTag.TooltipPersonalizationView(),
            label = EventLabelTag.TooltipPersonalizationSelectTeamLabel()
        )
    }
}
