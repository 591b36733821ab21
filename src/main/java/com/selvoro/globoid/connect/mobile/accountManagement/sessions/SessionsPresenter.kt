/*
 * Drives the sessions screen. Each operation shows loading on the view, runs the interactor call
 * on the IO dispatcher, then reports a result or an error to the view and hides loading. start
 * loads the session groups. deleteAllSessions ends all sessions through the interactor, then trims
 * the list it was given to the current sessions locally instead of reloading. Coroutine
 * cancellation is rethrown so it is never shown as an error, and the last two methods only publish
 * analytics events.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.sessions

import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.HitEventType
import com.selvoro.globoid.connect.analytics.events.types.ScreenViewEventType
import com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.model.SessionGroupListItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SessionsPresenter(
    private val view: SessionsContracts.View,
    private val interactor: SessionsContracts.Interactor
) : SessionsContracts.Presenter {

    // Perform calls

    override suspend fun start() {
        view.showLoading()
        performLoadSessions()
    }

    override suspend fun deleteAllSessions(sessionsGroups: List<SessionGroupListItem>) {
        view.showLoading()
        try {
            // The delete runs on the IO dispatcher. Any Throwable but a cancellation, including one
            // from the view calls below, ends in the error branch with loading hidden.
            withContext(Dispatchers.IO) { interactor.deleteAllSessions() }
            // Groups without a current session are dropped, and each kept group's sessions are
            // reassigned in place, so the caller's items change too; e.g. [A: 3 sessions, 1
            // current; B: none current] becomes [A: 1 session].
            val currentSessionsGroups = sessionsGroups.filter { it.hasCurrentSession }.map {
                it.sessions = it.sessions.filter { session ->
                    session.isCurrentSession
                }
                it
            }
            view.showSessions(currentSessionsGroups)
            view.hideLoading()
        } catch (exception: CancellationException) {
            throw exception
        } catch (error: Throwable) {
            view.hideLoading()
            view.showError()
        }
    }

    // Perform loading

    private suspend fun performLoadSessions() {
        try {
            val sessionsGroups = withContext(Dispatchers.IO) { interactor.loadSessions() }
            // An empty result shows the empty message instead of an empty list, and hideLoading
            // runs after either branch.
            if (sessionsGroups.isEmpty()) {
                view.showEmptySessionsMessage()
            } else {
                view.showSessions(sessionsGroups)
            }
            view.hideLoading()
        } catch (exception: CancellationException) {
            throw exception
        } catch (error: Throwable) {
            view.hideLoading()
            view.showError()
        }
    }

    // Events

    override fun publishScreenViewEvent() {
        EventBus.publisher.publish(ScreenViewEventType.ACCOUNT_MANAGEMENT_SESSIONS)
    }

    override fun publishHitEventSessionsEndAllSessions() {
        EventBus.publisher.publish(HitEventType.ACCOUNT_MANAGEMENT_SESSIONS_END_ALL_SESSIONS)
    }
}
