/*
 * Defines the roles of the sessions screen. The view shows loading, a list of session groups, an
 * empty message or an error, and hands its presenter in through BaseView. The presenter's
 * suspending calls run on an interactor that loads and deletes sessions.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.sessions

import com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.model.SessionGroupListItem
import com.selvoro.globoid.connect.mobile.common.BaseView

interface SessionsContracts {
    interface View : BaseView<Presenter> {
        fun showLoading()
        fun hideLoading()
        fun showEmptySessionsMessage()
        fun showSessions(sessionsGroups: List<SessionGroupListItem>)
        fun showError()
    }

    interface Presenter {
        suspend fun start()
        /**
         * Receives the groups the view is currently listing, while the interactor's delete takes
         * no arguments at all.
         */
        suspend fun deleteAllSessions(sessionsGroups: List<SessionGroupListItem>)
        fun publishScreenViewEvent()
        fun publishHitEventSessionsEndAllSessions()
    }

    interface Interactor {
        suspend fun loadSessions(): List<SessionGroupListItem>
        suspend fun deleteAllSessions()
    }
}
