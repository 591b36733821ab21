/*
 * Declares the grid's contracts: a View told how selection ended, a Presenter and an Interactor
 * that share a suspend selectProfile, and a Listener for results.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.profileselection.grid

import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItem

interface ProfileSelectionGridContracts {
    interface View {
        fun finishProfileSelection()
        fun finishProfileSelectionWithError(exception: Exception)
    }
    interface Interactor {
        suspend fun selectProfile(profileGridItem: ProfileGridItem)
    }
    interface Presenter {
        suspend fun selectProfile(profileGridItem: ProfileGridItem)
    }
    /**
     * Implemented outside the grid, it receives success, failure and button touches.
     */
    interface Listener {
        fun onProfileSelected()
        fun onProfileSelectedFailed(exception: Exception)
        fun onCreateKidProfileTouched()
    }
}
