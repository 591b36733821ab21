/*
 * Drives the schedule screen: it turns the user's selected team into a view state and raises
 * one-shot alerts for matches without a transmission and for scheduled local notifications. It
 * also sends analytics for tab, match and group expand/collapse clicks. The screen observes the
 * three LiveData streams. Each public click handler hands off to a private tracker that builds
 * category, action and label tags for the tag manager.
 */
package com.selvoro.schedule

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.selvoro.baseviews.BaseViewModel
import com.selvoro.baseviews.utils.SingleEvent
import com.selvoro.domain.entity.Championship
import com.selvoro.domain.entity.schedule.Match
import com.selvoro.domain.usecase.mosaicteams.GetMyTeamUseCase
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.navigation.Navigator
import com.selvoro.schedule.base.BaseScheduleListAdapter

import kotlinx.coroutines.launch

class ScheduleViewModel(
    private val getMyTeamUseCase: GetMyTeamUseCase,
    private val navigator: Navigator,
    private val tagManager: GoogleTagManager
) : BaseViewModel() {

    private val _showGameNoCoverageAlertLiveData = MutableLiveData<SingleEvent<Unit>>()
    val showGameNoCoverageAlertLiveData: LiveData<SingleEvent<Unit>>
        get() = _showGameNoCoverageAlertLiveData

    private val _showLocalNotificationAlertLiveData = MutableLiveData<SingleEvent<Unit>>()
    val showLocalNotificationAlertLiveData: LiveData<SingleEvent<Unit>>
        get() = _showLocalNotificationAlertLiveData

    /**
     * Starts as Idle. fetchMyTeam reads Idle as "never fetched", so this initial value is what
     * lets Loading appear on the first call.
     */
    private val _viewStateLiveData = MutableLiveData<ViewState>(ViewState.Idle)
    val viewStateLiveData: LiveData<ViewState>
        get() = _viewStateLiveData

    fun fetchMyTeam() {
        launch {
            // Loading is only shown on the first fetch; later fetches post only a changed state
            var previousState = _viewStateLiveData.value
            if (previousState == ViewState.Idle) {
                previousState = ViewState.Loading
                _viewStateLiveData.postValue(ViewState.Loading)
            }
            val selectedTeam = getMyTeamUseCase.execute()
            // A null team and a team with a null id both map to NoTeamSelectedUI. An id of 7 gives
            // TeamSelectedUI(7).
            val screenState = selectedTeam?.id?.let { ViewState.TeamSelectedUI(it) } ?: ViewState.NoTeamSelectedUI

            // Data class and object equality make a repeat result, such as TeamSelectedUI(7) after
            // TeamSelectedUI(7), post nothing. This avoids redundant redraws. After the first call
            // it compares against the stored value; on that call it compares against the Loading
            // it just posted.
            if (previousState != screenState) {
                _viewStateLiveData.postValue(screenState)
            }
        }
    }

    fun onLocalNotificationScheduled() {
        _showLocalNotificationAlertLiveData.postValue(SingleEvent(Unit))
    }

    fun onTabClick(tabPosition: Int, tabName: String) {
        trackTabClicked(tabPosition, tabName)
    }

    fun onMatchClick(item: BaseScheduleListAdapter.ScheduleItem.MatchItem, tabName: String) {
        with(item.match) {
            // FUTURE matches fall through entirely, with no navigation, alert or tracking.
            if (matchStatus != Match.MatchStatus.FUTURE) {
                val url = transmission?.url
                // A non-empty URL navigates with an empty Bundle and is tracked as an interaction.
                // A null or empty URL shows the no-coverage alert and is tracked as a
                // non-interaction with the "sem tr" label.
                if (!url.isNullOrEmpty()) {
                    navigator.navigateTo(url, Bundle())
                    trackMatchClicked(false, tabName, getEventLabel(item))
                } else {
                    showNoCoverageAlert()
                    trackMatchClicked(true, tabName, getEventLabelWithoutTR(item))
                }
            }
        }
    }

    /**
     * Only tabName reaches the analytics label.
     */
    fun onShowMoreClick(championship: Championship, tabName: String) {
        trackExpandCollapseButtonClicked(ExpandCollapseAction.EXPAND, tabName)
    }

    fun onShowLessClick(championship: Championship, tabName: String) {
        trackExpandCollapseButtonClicked(ExpandCollapseAction.COLLAPSE, tabName)
    }

    /**
     * The prefix depends on whether the parent championship item has a subtitle. A null parent
     * also gets the plain label.
     */
    private fun getEventLabel(matchItem: BaseScheduleListAdapter.ScheduleItem.MatchItem): String {
        return if (matchItem.parentChampionshipItem?.subtitle != null) {
            "evento do post agrupador | "
        } else {
            "evento | "
        }
    }

    private fun getEventLabelWithoutTR(matchItem: BaseScheduleListAdapter.ScheduleItem.MatchItem): String {
        return if (matchItem.parentChampionshipItem?.subtitle != null) {
            "evento do post agrupador sem tr | "
        } else {
            "evento sem tr | "
        }
    }

    /**
     * tabInfo joins name and position, so tab "Live" at position 2 yields "Live | 2".
     */
    private fun trackTabClicked(tabPosition: Int, tabName: String) {
        tagManager.trackAnalyticsEvent(
            category = EventCategoryTag.ScheduleTab(),
            action = EventActionTag.ScheduleTabClicked(),
            label = EventLabelTag.ScheduleEventTab(
                eventLabel = "abas | ",
                tabInfo = "$tabName | $tabPosition"
            ),
            nonInteraction = true
        )
    }

    private fun trackMatchClicked(nonInteraction: Boolean, tabName: String, eventLabel: String) {
        tagManager.trackAnalyticsEvent(
            category = EventCategoryTag.Schedule(),
            action = EventActionTag.ScheduleMatchClicked(),
            label = EventLabelTag.ScheduleEvent(
                eventLabel = eventLabel,
                tabName = tabName
            ),
            nonInteraction = nonInteraction
        )
    }

    private fun trackExpandCollapseButtonClicked(action: ExpandCollapseAction, tabName: String) {
        // The when is exhaustive over the enum, so adding a constant forces a new tag mapping
        // here.
        val gtmAction = when (action) {
            ExpandCollapseAction.EXPAND -> EventActionTag.ScheduleGroupExpand()
            ExpandCollapseAction.COLLAPSE -> EventActionTag.ScheduleGroupCollapse()
        }
        tagManager.trackAnalyticsEvent(
            category = EventCategoryTag.Schedule(),
            action = gtmAction,
            label = EventLabelTag.ScheduleEvent(
                eventLabel = "post agrupador | ",
                tabName = tabName
            ),
            nonInteraction = true
        )
    }

    /**
     * Public, so the alert can be raised outside onMatchClick too. Each call posts a new
     * SingleEvent.
     */
    fun showNoCoverageAlert() {
        _showGameNoCoverageAlertLiveData.postValue(SingleEvent(Unit))
    }

    /**
     * Idle exists only before the first fetch, and Loading only during it. After that the state
     * alternates between the two team outcomes.
     */
    sealed class ViewState {
        object Idle : ViewState()
        object Loading : ViewState()
        data class TeamSelectedUI(val teamId: Int) : ViewState()
        object NoTeamSelectedUI : ViewState()
    }

    enum class ExpandCollapseAction {
        EXPAND,
        COLLAPSE
    }
}
