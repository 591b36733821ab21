/*
 * Base view model that holds a schedule of a generic type and a screen state, while subclasses
 * decide how the schedule is loaded, when it counts as empty and how a match's notification flag
 * changes it. onLoadScreen may switch the state to LOADING, then runs loadSchedule in a coroutine
 * and posts the result together with EMPTY, LIST or ERROR. scheduleLocalNotification and
 * unscheduleLocalNotification turn a match into a local notification and create or remove it. They
 * then post the schedule the subclass returns and send an analytics event naming the tab.
 */
package com.selvoro.schedule.base

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.baseviews.BaseViewModel
import com.selvoro.domain.entity.schedule.Match
import com.selvoro.domain.usecase.LocalNotificationUseCase
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.schedule.mappers.ScheduleMatchLocalNotificationMapper

import kotlinx.coroutines.launch

abstract class BaseScheduleListViewModel<T>(
    private val localNotificationUseCase: LocalNotificationUseCase,
    private val scheduleMatchLocalNotificationMapper: ScheduleMatchLocalNotificationMapper,
    private val tagManager: GoogleTagManager
) : BaseViewModel() {

    /**
     * Screen states in the order a screen usually passes through them; IDLE is the starting value
     * of the state LiveData.
     */
    enum class ViewState {
        IDLE,
        LOADING,
        ERROR,
        EMPTY,
        LIST
    }

    @VisibleForTesting
    internal val _scheduleLiveData = MutableLiveData<T>()
    val scheduleLiveData: LiveData<T> get() = _scheduleLiveData

    @VisibleForTesting
    internal val _viewStateLiveData = MutableLiveData(ViewState.IDLE)
    val viewStateLiveData: LiveData<ViewState> get() = _viewStateLiveData

    fun onLoadScreen() {
        // Only IDLE or ERROR switch to LOADING, so a reload while EMPTY or LIST keeps the current
        // content on screen instead of a loading state.
        if (arrayOf(ViewState.IDLE, ViewState.ERROR).contains(_viewStateLiveData.value)) {
            _viewStateLiveData.value = ViewState.LOADING
        }
        // Results come back through postValue, so observers get them later on the main thread
        // rather than right away.
        launch {
            loadSchedule().fold(
                success = {
                    _scheduleLiveData.postValue(it)
                    if (isEmpty(it)) {
                        _viewStateLiveData.postValue(ViewState.EMPTY)
                    } else {
                        _viewStateLiveData.postValue(ViewState.LIST)
                    }
                },
                failure = {
                    if (_viewStateLiveData.value != ViewState.LIST) {
                        _viewStateLiveData.postValue(ViewState.ERROR)
                    } else {
                        _viewStateLiveData.postValue(ViewState.LIST)
                    }
                }
            )
        }
    }

    fun scheduleLocalNotification(match: Match, tabName: String) {
        launch {
            // The notification is created before the schedule is updated and the event is tracked,
            // so the flag shown follows the notification call.
            val localNotification = scheduleMatchLocalNotificationMapper.transform(match)
            localNotificationUseCase.createScheduledLocalNotification(localNotification)
            val scheduleInfo = updateScheduleOnNotificationScheduled(match, true)
            _scheduleLiveData.postValue(scheduleInfo)
            trackEnabledNotificationClicked(tabName)
        }
    }

    /**
     * Decides between EMPTY and LIST after a successful load.
     */
    protected abstract fun isEmpty(schedule: T): Boolean

    fun unscheduleLocalNotification(match: Match, tabName: String) {
        launch {
            val localNotification = scheduleMatchLocalNotificationMapper.transform(match)
            localNotificationUseCase.removeScheduledLocalNotification(localNotification)
            val scheduleInfo = updateScheduleOnNotificationScheduled(match, false)
            _scheduleLiveData.postValue(scheduleInfo)
            trackDisabledNotificationClicked(tabName)
        }
    }

    /**
     * Runs inside the coroutine started by onLoadScreen; its success or failure branch sets both
     * the posted schedule and the state.
     */
    protected abstract suspend fun loadSchedule(): SuspendableResult<T, Exception>

    /**
     * Returns the schedule to show once the match's notification flag is set to isScheduled: true
     * after scheduling, false after unscheduling.
     */
    protected abstract fun updateScheduleOnNotificationScheduled(match: Match, isScheduled: Boolean): T?

    private fun trackEnabledNotificationClicked(tabName: String) {
        tagManager.trackAnalyticsEvent(
            category = EventCategoryTag.Schedule(),
            action = EventActionTag.ScheduleNotificationEnabled(),
            label = EventLabelTag.ScheduleNotification(tabName = tabName)
        )
    }

    /**
     * A null name skips tracking entirely.
     */
    private fun trackDisabledNotificationClicked(championshipName: String?) {
        championshipName?.let {
            tagManager.trackAnalyticsEvent(
                category = EventCategoryTag.Schedule(),
                action = EventActionTag.ScheduleNotificationDisabled(),
                label = EventLabelTag.ScheduleNotification(tabName = championshipName)
            )
        }
    }
}
