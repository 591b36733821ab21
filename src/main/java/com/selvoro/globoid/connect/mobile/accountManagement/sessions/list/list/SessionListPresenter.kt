package com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.list

import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.HitEventType
import com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.model.SessionListItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SessionListPresenter(
    val view: SessionListContracts.View,
    val interactor: SessionListContracts.Interactor
) : SessionListContracts.Presenter {

    /**
     * Loading is shown before the request. On success the row is removed instead of hiding
     * loading. On any other Throwable the button comes back and the error is swallowed; a
     * cancellation is rethrown.
     */
    override suspend fun deleteSession(sessionId: String) {
        view.showLoading()

        try {
            // Only the service call moves to Dispatchers.Default. The view calls run in the
            // caller's context.
            withContext(Dispatchers.Default) {
                interactor.deleteSession(sessionId)
            }
            view.deleteSessionItem()
        } catch (exception: CancellationException) {
            throw exception
        } catch (error: Throwable) {
            view.hideLoading()
        }

    }

    /**
     * Only the current session changes the row; other items leave the view as it is.
     */
    override fun processActiveSession(item: SessionListItem) {
        if (item.isCurrentSession) {
            view.showIsActiveSession()
        }
    }

    override fun publishHitEventSessionsEndSession() {
        EventBus.publisher.publish(HitEventType.ACCOUNT_MANAGEMENT_SESSIONS_END_SESSION)
    }

}
