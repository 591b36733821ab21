/*
 * Reports analytics events for the select-team personalization tooltip. Each method sends one
 * event through trackEventToAllServices. All four use the same tooltip-personalization category
 * and select-team label and differ only in the action tag. No state is kept besides the injected
 * manager, so the methods can be called in any order and any number of times.
 */
package com.selvoro.feed.utils

import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag

/**
 * The caller supplies the GoogleTagManager, so every event goes to whatever services that manager
 * fans out to.
 */
class PreFeedTracking(private val googleTagManager: GoogleTagManager) {

    fun selectTeamTooltipViewTracking() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.TooltipPersonalization(),
            action = EventActionTag.TooltipPersonalizationView(),
            label = EventLabelTag.TooltipPersonalizationSelectTeamLabel()
        )
    }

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
     * Dismissing the tooltip by tapping outside it gets its own action tag, so it is not counted
     * with the secondary-button clicks.
     */
    fun selectTeamTooltipOverlayClick() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.TooltipPersonalization(),
            action = EventActionTag.TooltipSelectTeamOverlayClick(),
            label = EventLabelTag.TooltipPersonalizationSelectTeamLabel()
        )
    }
    
}
