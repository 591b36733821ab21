/*
 * Splits the associated-accounts screen into three roles. The interactor loads the data in a
 * suspend call. The presenter starts the flow and publishes the screen-view event. The view offers
 * loading, list, empty and error states.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.associatedAccounts

import com.selvoro.globoid.connect.mobile.accountManagement.associatedAccounts.model.AssociatedAccounts
import com.selvoro.globoid.connect.mobile.accountManagement.associatedAccounts.model.ExternalAssociation
import com.selvoro.globoid.connect.mobile.common.BaseView

interface AssociatedAccountsContracts {
    interface Interactor {
        suspend fun loadAssociatedAccounts(): AssociatedAccounts
    }

    interface Presenter {

        suspend fun start()
        fun publishScreenViewEvent()
    }

    interface View : BaseView<Presenter> {
        fun showLoading()
        fun hideLoading()
        fun showAssociatedAccounts(associatedAccounts: List<ExternalAssociation>)
        fun showAssociatedAccountEmptyInfo()
        fun showError()
    }
}
