/*
 * Defines the view, presenter and interactor roles for editing one kid profile. The view exposes
 * loading, navigation and per-field error callbacks. The presenter and the interactor each take
 * the same globoId and ProfileForm pair in a suspending submitProfileEdition, so a submission can
 * be passed straight down.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.editkidprofile

import com.selvoro.globoid.connect.mobile.accountchooser.base.form.model.ProfileForm
import com.selvoro.globoid.connect.mobile.common.BaseView

interface EditKidProfileContracts {
    /**
     * BaseView is parameterized with this contract's Presenter, so any implementer exposes a
     * presenter of exactly this type; the fragment holds it as a nullable var.
     */
    interface View : BaseView<Presenter> {
        fun navigateToProfileSelection()

        fun showLoading()

        fun hideLoading()

        fun showFormSubmitError(profileForm: ProfileForm)

        fun showInvalidAgeKidBirthdateErrorMessage()

        fun showInvalidBirthdateErrorMessage()

        fun showNicknameInvalidContentErrorMessage()

        fun showNicknameInvalidLengthErrorMessage()

        fun showUnselectedGenderErrorMessage()
    }

    interface Presenter {
        fun publishHitEventSubmitEditKidProfile()

        fun publishHitEventDeleteKidProfile()

        fun publishScreenViewEvent()

        suspend fun submitProfileEdition(
            globoId: String,
            profileForm: ProfileForm
        )
    }

    interface Interactor {
        suspend fun submitProfileEdition(
            globoId: String,
            profileForm: ProfileForm
        )
    }
}
