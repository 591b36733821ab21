/*
 * Counts consecutive date-arrow taps on the schedule and sends each tap to analytics through the
 * tag manager. Each direction's counter grows on its own taps and resets the other direction's
 * counter, so the label always carries the length of the current run.
 */
package com.selvoro.schedule.championship

import androidx.lifecycle.ViewModel
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag

class ChampionshipDateViewModel(private val tagManager: GoogleTagManager) : ViewModel() {
    var forwardCounter = 0
    var backwardCounter = 0

    /**
     * Example: forward, forward, backward sends labels with 1, 2, then 1 dia(s), because each
     * direction clears the other's count.
     */
    fun onForwardDateClick() {
        forwardCounter++
        backwardCounter = 0

        tagManager.trackAnalyticsEvent(
            category = EventCategoryTag.ScheduleDate(),
            action = EventActionTag.ScheduleDateClicked(),
            label = EventLabelTag.ScheduleEventDateArrows("para frente | ", "$forwardCounter dia(s)")
        )
    }

    fun onBackwardDateClick() {
        backwardCounter++
        forwardCounter = 0

        tagManager.trackAnalyticsEvent(
            category = EventCategoryTag.ScheduleDate(),
            action = EventActionTag.ScheduleDateClicked(),
            label = EventLabelTag.ScheduleEventDateArrows("para trás | ", "$backwardCounter dia(s)")
        )
    }
}
