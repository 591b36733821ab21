/*
 * Sends analytics events through GoogleTagManager.trackEventToAllServices, with one method per
 * user action. Each call builds a fresh category, action and label tag. Three methods share the
 * EditPreference category and differ only in their action and label. The icon-click label is the
 * only one built from an argument, the clicked Entity.
 */
package com.selvoro.home.utils

import com.selvoro.domain.entity.Entity
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag

class HomeTracking(private val googleTagManager: GoogleTagManager) {

    fun carouselTooltipViewTracking() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.TooltipPersonalization(),
            action = EventActionTag.TooltipPersonalizationView(),
            label = EventLabelTag.TooltipPersonalizationCarouselLabel()
        )
    }

    fun editPreferenceTracking() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.EditPreference(),
            action = EventActionTag.EditPreferenceClick(),
            label = EventLabelTag.EmptyState()
        )
    }

    /**
     * Shares the category with editPreferenceTracking but sends a different action and the
     * EmptyOrNull label.
     */
    fun addPreferenceTracking() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.EditPreference(),
            action = EventActionTag.AddPreferenceClick(),
            label = EventLabelTag.EmptyOrNull()
        )
    }

    /**
     * The label carries the clicked entity, while the other labels here take no arguments.
     */
    fun clickOnPreferenceIconTracking(entity: Entity) {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.EditPreference(),
            action = EventActionTag.HomeTopBarIconClick(),
            label = EventLabelTag.PreferenceCarouselClick(entity)
        )
    }
}
