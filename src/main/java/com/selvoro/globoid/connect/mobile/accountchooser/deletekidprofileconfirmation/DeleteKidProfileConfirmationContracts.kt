/*
 * Declares the presenter, view and interactor for confirming a kid profile's deletion. The view
 * reports the outcome with the selected grid item through showSuccess or showError, while the
 * interactor takes only a kidGloboid string.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.deletekidprofileconfirmation

import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItemKid
import com.selvoro.globoid.connect.mobile.common.BaseView

interface DeleteKidProfileConfirmationContracts {

    interface Presenter {

        suspend fun submitProfileDeletion(selectedKidProfile: ProfileGridItemKid)

        fun publishHitEventSubmitDeleteKidProfile()

        fun publishScreenViewEvent()
    }

    interface View : BaseView<Presenter> {
        fun showLoading()

        fun hideLoading()

        fun showSuccess(selectedKidProfile: ProfileGridItemKid)

        fun showError(selectedKidProfile: ProfileGridItemKid)
    }

    interface Interactor {
        suspend fun submitProfileDeletion(kidGloboid: String)
    }
}
