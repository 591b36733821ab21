/*
 * Splits the associated-providers screen into three roles: an interactor that suspends while it
 * produces list items, a presenter that starts loading and reports a screen view, and a view that
 * switches between loading, error and list states.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.associatedProviders

import com.selvoro.globoid.connect.mobile.accountManagement.associatedProviders.model.AssociatedProviderListItem
import com.selvoro.globoid.connect.mobile.common.BaseView

interface AssociatedProvidersContracts {

  interface View: BaseView<Presenter> {
    fun showLoading()
    fun hideLoading()
    fun showError()
    fun showAssociatedProviders(associatedProviders: List<AssociatedProviderListItem>)

  }

  interface Interactor {
    suspend fun loadAssociatedProviders(): List<AssociatedProviderListItem>
  }

  interface Presenter {
    suspend fun start()
    fun publishScreenViewEvent()
  }

}
