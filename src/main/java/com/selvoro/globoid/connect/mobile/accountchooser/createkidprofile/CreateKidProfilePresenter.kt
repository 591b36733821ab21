/*
 * Drives the create-kid-profile screen. A submitted form is validated first, and only a form that
 * passes is sent to the interactor on the IO dispatcher while the view shows loading. Each
 * validation failure is turned into a view error message plus an analytics error event. Hit and
 * screen-view events go straight to the shared EventBus publisher.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.createkidprofile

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
 * Holds no state of its own: the interactor performs the creation and every outcome is reported
 * through the view.
 */
class CreateKidProfilePresenter(
    private val view: CreateKidProfileContracts.View,
    private val interactor: CreateKidProfileContracts.Interactor
) : CreateKidProfileContracts.Presenter {

    /**
     * Validation runs before any view or interactor call, so a form that fails validation never
     * shows loading; when validate throws, performProfileCreation is skipped.
     */
    override suspend fun submitProfileCreation(profileForm: ProfileForm) {
        try {
            profileForm.validate()
            performProfileCreation(profileForm)
        } catch (exception: ProfileFormValidationException) {
            // Every entry in errors is reported, not only the first. A form whose errors hold a
            // nickname length error and a gender error yields two messages and two error events.
            profileForm.errors.forEach { error -> showFieldError(error) }
        }
    }

    private suspend fun performProfileCreation(profileForm: ProfileForm) {
        view.showLoading()

        try {
            // Only the interactor call moves to the IO dispatcher; the view calls before and after
            // it run in the caller's context.
            withContext(Dispatchers.IO) {
                interactor.submitProfileCreation(profileForm)
            }
            view.hideLoading()
            view.navigateToProfileSelection()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            view.hideLoading()
            view.showFormSubmitError(profileForm = profileForm)
        }
    }

    private fun showFieldError(exception: ProfileFormFieldException) {
        // Both nickname errors share one event type, as do both birthdate errors, but each
        // exception still gets its own view message. A subclass not matched here is neither shown
        // nor published.
        when (exception) {
            is NicknameInvalidLengthException -> {
                registerErrorEvent(ErrorEventType.ACCOUNT_CHOOSER_CREATE_KID_PROFILE_NAME_VALIDATION_ERROR, exception)
                view.showNicknameInvalidLengthErrorMessage()
            }

            is NicknameInvalidContentException -> {
                registerErrorEvent(ErrorEventType.ACCOUNT_CHOOSER_CREATE_KID_PROFILE_NAME_VALIDATION_ERROR, exception)
                view.showNicknameInvalidContentErrorMessage()
            }

            is InvalidAgeKidBirthdateException -> {
                registerErrorEvent(ErrorEventType.ACCOUNT_CHOOSER_CREATE_KID_PROFILE_BIRTHDATE_VALIDATION_ERROR, exception)
                view.showInvalidAgeKidBirthdateErrorMessage()
            }

            is InvalidBirthdateException -> {
                registerErrorEvent(ErrorEventType.ACCOUNT_CHOOSER_CREATE_KID_PROFILE_BIRTHDATE_VALIDATION_ERROR, exception)
                view.showInvalidBirthdateErrorMessage()
            }

            is UnselectedGenderException -> {
                registerErrorEvent(ErrorEventType.ACCOUNT_CHOOSER_CREATE_KID_PROFILE_GENDER_VALIDATION_ERROR, exception)
                view.showUnselectedGenderErrorMessage()
            }
        }
    }

    private fun registerErrorEvent(
        errorEventType: ErrorEventType,
        exception: ProfileFormFieldException
    ) {
        // The event carries the type's string value together with the exception itself.
        EventBus.publisher.publish(
            ErrorEvent(
                errorEventType.value,
                exception
            )
        )
    }

    override fun publishHitEventSubmitCreateKidProfile() {
        EventBus.publisher.publish(HitEventType.ACCOUNT_CHOOSER_SUBMIT_CREATE_KID_PROFILE)
    }

    override fun publishScreenViewEvent() {
        EventBus.publisher.publish(ScreenViewEventType.ACCOUNT_CHOOSER_CREATE_KID_PROFILE)
    }
}
