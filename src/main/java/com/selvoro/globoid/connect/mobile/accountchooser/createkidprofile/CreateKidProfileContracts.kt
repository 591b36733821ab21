/*
 * Declares the view, presenter and interactor roles of the kid-profile creation screen. The view
 * shows loading, field errors and navigation. The presenter receives the submitted ProfileForm and
 * analytics calls, and the interactor performs the suspending submission.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.createkidprofile

import com.selvoro.globoid.connect.mobile.accountchooser.base.form.model.ProfileForm
import com.selvoro.globoid.connect.mobile.common.BaseView

interface CreateKidProfileContracts {
    interface View : BaseView<Presenter> {
        fun showLoading()

        fun hideLoading()

        fun navigateToProfileSelection()

        fun showFormSubmitError(profileForm: ProfileForm)

        fun showNicknameInvalidLengthErrorMessage()

        fun showNicknameInvalidContentErrorMessage()

        fun showInvalidBirthdateErrorMessage()

        fun showInvalidAgeKidBirthdateErrorMessage()

        fun showUnselectedGenderErrorMessage()
    }

    interface Presenter {
        fun publishScreenViewEvent()

        /**
         * Suspends, so callers need a coroutine.
         */
        suspend fun submitProfileCreation(profileForm: ProfileForm)

        fun publishHitEventSubmitCreateKidProfile()
    }

    interface Interactor {
        suspend fun submitProfileCreation(profileForm: ProfileForm)
    }
}
