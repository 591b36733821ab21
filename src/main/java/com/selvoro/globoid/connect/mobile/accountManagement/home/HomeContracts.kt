/*
 * Defines how the home screen's parts talk: the presenter drives the view through show, hide and
 * navigate calls and gets account info from the interactor's suspending fetch.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.home

import com.selvoro.globoid.connect.accountManagement.accountInfo.response.AccountInfo
import com.selvoro.globoid.connect.mobile.common.BaseView

interface HomeContracts {
    interface View : BaseView<HomeContracts.Presenter> {
        fun showLoading()
        fun hideLoading()
        fun hideFamilyMenu()
        fun hideFamilyOwnerMenu()
        fun hideFamilyMemberMenu()
        fun hideAssociatedProvidersMenu()

        fun navigateToFamilyOwnerManagement()
        fun navigateToFamilyMemberManagement()
        fun showError()
    }

    interface Interactor {
        suspend fun performFetchAccountInfo(): AccountInfo
    }

    interface Presenter {
        /**
         * The flag chooses between navigating to family management and hiding menu entries.
         */
        suspend fun start(
            navigateToFamilyManagement: Boolean,
        )

        fun publishScreenViewEvent()
    }
}
