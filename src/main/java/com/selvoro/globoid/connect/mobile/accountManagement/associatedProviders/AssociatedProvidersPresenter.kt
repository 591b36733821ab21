/*
 * Drives the associated providers screen. start shows a loading indicator, fetches the list
 * through the interactor on the IO dispatcher, then hides the indicator. On success it hands the
 * list to the view, and on failure it shows an error. publishScreenViewEvent is independent of
 * loading and only sends the screen-view analytics event.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.associatedProviders

import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.ScreenViewEventType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssociatedProvidersPresenter(
    private val view: AssociatedProvidersContracts.View,
    private val interactor: AssociatedProvidersContracts.Interactor
): AssociatedProvidersContracts.Presenter {

  override fun publishScreenViewEvent() {
    EventBus.publisher.publish(ScreenViewEventType.ACCOUNT_MANAGEMENT_ASSOCIATED_PROVIDERS)
  }

  override suspend fun start() {
    view.showLoading()
    loadAssociatedProviders()
  }

  private suspend fun loadAssociatedProviders() {
    try {
      val associatedProviders = withContext(Dispatchers.IO) {
        interactor.loadAssociatedProviders()
      }
      view.hideLoading()
      view.showAssociatedProviders(associatedProviders)
    } catch (exception: CancellationException) {
      throw exception
    } catch (e: Throwable) {
      view.hideLoading()
      view.showError()
    }
  }
}
