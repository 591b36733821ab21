/*
 * Turns a submitted kid profile form into either field error messages or a save. The form is
 * validated first. When validation throws, nothing is saved, and every error the form lists is
 * logged to analytics and shown by its own view message. When it passes, the presenter shows
 * loading, hands the form to the interactor on the IO dispatcher, then hides loading and returns
 * to profile selection. If the save throws, it shows a submit error instead. The other methods
 * only publish hit and screen-view events on the shared EventBus.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.editkidprofile

import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.ErrorEvent
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.HitEventType
import com.selvoro.globoid.connect.analytics.events.types.ScreenViewEventType
import com.selvoro.globoid.connect.mobile.accountchooser.base.form.model.InvalidAgeKidBirthdateException
import com.selvoro.globoid.connect.mobile.accountchooser.base.form.model.InvalidBirthdateException
import com.selvoro.globoid.connect.mobile.accountchooser.base.form.model.NicknameInvalidContentException
import com.selvoro.globoid.connect.mobile.accountchooser.base.form.model.NicknameInvalidLengthException
import com.selvoro.globoid.connect.mobile.accountchooser.base.form.model.ProfileForm
import com.selvoro.globoid.connect.mobile.accountchooser.base.form.model.ProfileFormFieldException
import com.selvoro.globoid.connect.mobile.accountchooser.base.form.model.ProfileFormValidationException
import com.selvoro.globoid.connect.mobile.accountchooser.base.form.model.UnselectedGenderException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Validates an edited kid profile, shows each invalid field, and otherwise saves it and returns to
 * the profile selection.
 */
class EditKidProfilePresenter(
    private val view: EditKidProfileContracts.View,
    private val interactor: EditKidProfileContracts.Interactor
) : EditKidProfileContracts.Presenter {

    override suspend fun submitProfileEdition(globoId: String, profileForm: ProfileForm) {
        try {
            profileForm.validate()
            performProfileEdition(globoId, profileForm)
        } catch (exception: ProfileFormValidationException) {
            // The form's errors list is read rather than the caught exception, so each invalid
            // field gets its message, not only the one that threw.
            profileForm.errors.forEach { error -> showFieldError(error) }
        }
    }

    private suspend fun performProfileEdition(globoId: String, profileForm: ProfileForm) {
        view.showLoading()
        try {
            // Only the interactor call moves to IO; the view calls around it stay on the caller's
            // context.
            withContext(Dispatchers.IO) {
                interactor.submitProfileEdition(globoId, profileForm)
            }
            view.hideLoading()
            view.navigateToProfileSelection()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            view.hideLoading()
            view.showFormSubmitError(profileForm)
        }
    }

    private fun showFieldError(exception: ProfileFormFieldException) {
        // Subtypes not listed here are neither logged nor shown.
        when (exception) {
            is NicknameInvalidLengthException -> {
                // Both nickname errors share one analytics type, so only the view message tells
                // them apart; the two birthdate errors below do the same.
                registerErrorEvent(ErrorEventType.ACCOUNT_CHOOSER_EDIT_KID_PROFILE_NAME_VALIDATION_ERROR, exception)
                view.showNicknameInvalidLengthErrorMessage()
            }
            is NicknameInvalidContentException -> {
                registerErrorEvent(ErrorEventType.ACCOUNT_CHOOSER_EDIT_KID_PROFILE_NAME_VALIDATION_ERROR, exception)
                view.showNicknameInvalidContentErrorMessage()
            }
            is InvalidAgeKidBirthdateException -> {
                registerErrorEvent(ErrorEventType.ACCOUNT_CHOOSER_EDIT_KID_PROFILE_BIRTHDATE_VALIDATION_ERROR, exception)
                view.showInvalidAgeKidBirthdateErrorMessage()
            }
            is InvalidBirthdateException -> {
                registerErrorEvent(ErrorEventType.ACCOUNT_CHOOSER_EDIT_KID_PROFILE_BIRTHDATE_VALIDATION_ERROR, exception)
                view.showInvalidBirthdateErrorMessage()
            }
            is UnselectedGenderException -> {
                registerErrorEvent(ErrorEventType.ACCOUNT_CHOOSER_EDIT_KID_PROFILE_GENDER_VALIDATION_ERROR, exception)
                view.showUnselectedGenderErrorMessage()
            }
        }
    }

    private fun registerErrorEvent(errorEventType: ErrorEventType, exception: ProfileFormFieldException) {
        // Only the type's value string is sent, together with the exception itself.
        EventBus.publisher.publish(ErrorEvent(errorEventType.value, exception))
    }

    override fun publishHitEventSubmitEditKidProfile() {
        EventBus.publisher.publish(HitEventType.ACCOUNT_CHOOSER_SUBMIT_EDIT_KID_PROFILE)
    }

    override fun publishHitEventDeleteKidProfile() {
        EventBus.publisher.publish(HitEventType.ACCOUNT_CHOOSER_DELETE_KID_PROFILE)
    }

    override fun publishScreenViewEvent() {
        EventBus.publisher.publish(ScreenViewEventType.ACCOUNT_CHOOSER_EDIT_KID_PROFILE)
    }
}
