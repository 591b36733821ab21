/*
 * Fetches the associated providers from a service and maps each one to a list item whose
 * association date is formatted as text.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.associatedProviders

import com.selvoro.globoid.connect.accountManagement.associatedProviders.FetchAssociatedProvidersService
import com.selvoro.globoid.connect.mobile.accountManagement.associatedProviders.model.AssociatedProviderListItem
import java.text.SimpleDateFormat
import java.util.Locale

internal class AssociatedProvidersInteractor(
  private val fetchAssociatedProvidersService: FetchAssociatedProvidersService
) : AssociatedProvidersContracts.Interactor {

  override suspend fun loadAssociatedProviders(): List<AssociatedProviderListItem> {

    // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
    // calls; dates show as two-digit day and month and a four-digit year, separated by slashes.
    val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    val associatedProviders = fetchAssociatedProvidersService.execute()

    return associatedProviders.providers.map { provider ->
      AssociatedProviderListItem(
        name = provider.name,
        message = provider.message,
        imageUrl = provider.imageUrl,
        associationDate = dateFormatter.format(provider.associationDate)
      )
    }
  }
}
