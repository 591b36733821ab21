/*
 * Defines the contract for one session row. The view holder implements View, and the presenter
 * drives it. The interactor performs the delete request, and Listener lets a row hand its removal
 * back to the adapter.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.list

import com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.model.SessionListItem
import com.selvoro.globoid.connect.mobile.common.BaseView

interface SessionListContracts {

    interface Listener {
        fun onDeleteItem(rowView: android.view.View, position: Int)
    }

    interface View : BaseView<Presenter> {
        fun bind(item: SessionListItem)
        fun deleteSessionItem()
        fun showLoading()
        fun hideLoading()
        fun showIsActiveSession()
    }

    interface Interactor {
        suspend fun deleteSession(sessionId: String)
    }

    interface Presenter {
        fun publishHitEventSessionsEndSession()
        fun processActiveSession(item: SessionListItem)
        suspend fun deleteSession(sessionId: String)
    }

}
