/*
 * Defines the view, presenter and interactor roles for the profile selection screen, with loading,
 * error and grid display on the view side and suspend loading on the others.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.profileselection

import com.selvoro.globoid.connect.core.model.GloboIDUser
import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItem
import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItemKid
import com.selvoro.globoid.connect.mobile.common.BaseView

interface ProfileSelectionContracts {
    interface View: BaseView<Presenter> {
        fun showLoading()
        fun hideLoading()
        fun showError()
        fun populateProfilesGrid(profiles: List<ProfileGridItem>)
        /**
         * Takes only kid items, while populateProfilesGrid takes the general grid item type.
         */
        fun setupProfileManagementButton(profiles: List<ProfileGridItemKid>)
    }

    interface Presenter {
        fun getAppName(): String
        /**
         * Both start and loadProfilesGrid accept a null user, so implementations must handle that
         * case.
         */
        suspend fun start(globoIDUser: GloboIDUser?)
        fun publishHitEventCreateKidProfile()
        fun publishScreenViewEvent()
    }

    interface Interactor {
        suspend fun loadProfilesGrid(globoIDUser: GloboIDUser?): List<ProfileGridItem>
    }
}
