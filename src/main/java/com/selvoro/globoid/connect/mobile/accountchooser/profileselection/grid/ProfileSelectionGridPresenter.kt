package com.selvoro.globoid.connect.mobile.accountchooser.profileselection.grid

import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProfileSelectionGridPresenter(
    val view: ProfileSelectionGridContracts.View,
    val interactor: ProfileSelectionGridContracts.Interactor
) : ProfileSelectionGridContracts.Presenter {
    override suspend fun selectProfile(profileGridItem: ProfileGridItem) {
        // Both view callbacks touch the UI, so this runs on the main thread. Any Exception from
        // the interactor but a cancellation goes to the view and is not rethrown.
        return withContext(Dispatchers.Main) {
            try {
                interactor.selectProfile(profileGridItem)
                view.finishProfileSelection()
            } catch (exception: CancellationException) {
                throw exception
            } catch (error: Exception) {
                view.finishProfileSelectionWithError(error)
            }
        }
    }
}
