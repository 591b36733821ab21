/*
 * Turns settings-screen actions and state into LiveData signals that the view observes, and passes
 * preference reads and writes through to the injected use cases. Most signals carry Unit and are
 * posted through the small postXxx helpers, while URI signals carry a String. customCellHandler
 * posts to exactly one of four custom-cell signals per call, and loggedStateHandler posts the user
 * and login state, then notifies the survey manager. Every update uses postValue, so values reach
 * observers later on the main thread, and a second post made before dispatch replaces the first.
 */
package com.selvoro.settings.presentation

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.core.domain.usecase.NewAppTheme.NewAppThemeUseCase
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionUseCase
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionsGroupType
import com.selvoro.core.domain.usecase.mosaicteams.SaveMyTeamUseCase
import com.selvoro.core.domain.usecase.personalization.PersonalizationUseCase
import com.selvoro.core.survey.SurveyManager
import com.selvoro.settings.domain.model.SettingsGloboUser
import com.selvoro.settings.domain.usecase.SettingsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.KoinComponent

@Suppress("TooManyFunctions")
class SettingsViewModel(
    private val cdUseCase: CustomDimensionUseCase,
    private val settingsUseCase: SettingsUseCase,
    private val saveMyTeamUseCase: SaveMyTeamUseCase,
    private val personalizationUseCase: PersonalizationUseCase,
    private val surveyManager: SurveyManager,
    private val newAppThemeUseCase: NewAppThemeUseCase,
) : ViewModel(), KoinComponent {

    /**
     * customCellHandler posts to exactly one of these four custom-cell signals on each call.
     */
    internal var customCellWithSelectedItem = MutableLiveData<Unit>()
    internal var customCellWithoutSelectedItem = MutableLiveData<Unit>()
    internal var customCellView = MutableLiveData<Unit>()
    internal var withoutCustomCell = MutableLiveData<Unit>()
    internal var enabledNotificationSwitch = MutableLiveData<Unit>()
    internal var disabledNotificationSwitch = MutableLiveData<Unit>()

    /**
     * setLoggedUserInfo posts to one of the two picture signals, and loggedStateHandler posts to
     * one of the two login-state signals.
     */
    internal var loggedUserWithPicture = MutableLiveData<Unit>()
    internal var loggedUserWithoutPicture = MutableLiveData<Unit>()
    internal var isLoggedUser = MutableLiveData<Unit>()
    internal var isNotLoggedUser = MutableLiveData<Unit>()
    internal var settingsGloboUser = MutableLiveData<SettingsGloboUser>()

    internal var globoIdInvoke: MutableLiveData<Unit> = MutableLiveData()
    internal var customCellClick: MutableLiveData<String> = MutableLiveData()
    internal var appStoreClick: MutableLiveData<String> = MutableLiveData()
    internal var logoutClick: MutableLiveData<Unit> = MutableLiveData()

    /**
     * These are private, with LiveData getters below, so observers can read them but only this
     * class can post.
     */
    private var excludeAccountClick: MutableLiveData<String> = MutableLiveData()
    private var myPreferencesClickLiveData: MutableLiveData<Unit> = MutableLiveData()
    private var appThemeClickLiveData: MutableLiveData<Unit> = MutableLiveData()
    private var onboardingEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private var notificationIsEnabled: MutableLiveData<Boolean> = MutableLiveData()

    internal fun appThemeClick() {
        appThemeClickLiveData.postValue(Unit)
    }

    fun appThemeClickLV(): LiveData<Unit> = appThemeClickLiveData

    /**
     * True only when both texts are non-empty and an icon is present, e.g. ("Meu time", "", icon)
     * gives false because the second text is empty.
     */
    internal fun checkIfCustomCellExist(
        customCellWithSelectedItemPresentationText: String,
        customCellWithoutSelectedItemPresentationText: String,
        customCellIconDrawable: Drawable?
    ): Boolean =
        (
            customCellWithSelectedItemPresentationText.isNotEmpty() &&
                customCellWithoutSelectedItemPresentationText.isNotEmpty() &&
                customCellIconDrawable != null
            )

    /**
     * Reads the flag synchronously from the use case and posts it, so observers of
     * onboardingEnabledLV see it only after this is called.
     */
    fun checkIfOnboardingIsEnabled() {
        onboardingEnabledLiveData.postValue(settingsUseCase.getOnboardingEnabled())
    }

    fun clearEntities() {
        saveMyTeamUseCase.execute(null)
        personalizationUseCase.clearUserEntities()
    }

    fun customCellClick(): LiveData<String> = customCellClick

    /**
     * Empty URIs are dropped, so the observer is never asked to open a blank target.
     */
    internal fun customCellClick(customCellUri: String) {
        if (customCellUri.isNotEmpty()) {
            postStringMutableLiveData(customCellClick, customCellUri)
        }
    }

    internal fun customCellHandler(
        customCellWithSelectedItemPresentationText: String,
        customCellWithoutSelectedItemPresentationText: String,
        selectedCustomCellString: String,
        customCellIconDrawable: Drawable?,
        customCellView: View?,
    ) {
        val checkCustomCell = checkIfCustomCellExist(
            customCellWithSelectedItemPresentationText,
            customCellWithoutSelectedItemPresentationText,
            customCellIconDrawable
        )
        val checkSelectedCustomCellString = selectedCustomCellString.isNotEmpty()
        // Branch order sets priority: a supplied view wins even when the texts are empty or the
        // icon is null. For example, a non-null view with empty texts posts customCellView, not
        // withoutCustomCell. Otherwise, complete texts plus an icon lead to the selected or
        // unselected signal, depending on whether selectedCustomCellString is non-empty.
        when {
            customCellView != null -> {
                postUnitMutableLiveData(this.customCellView)
            }

            checkCustomCell -> {
                when {
                    checkSelectedCustomCellString -> {
                        postUnitMutableLiveData(customCellWithSelectedItem)
                    }
                    else -> {
                        postUnitMutableLiveData(customCellWithoutSelectedItem)
                    }
                }
            }

            else -> {
                postUnitMutableLiveData(withoutCustomCell)
            }
        }
    }

    fun customCellView(): LiveData<Unit> = customCellView

    fun customCellWithSelectedItem(): LiveData<Unit> = customCellWithSelectedItem

    fun customCellWithoutSelectedItem(): LiveData<Unit> = customCellWithoutSelectedItem

    fun deleteFunnelCD() {
        cdUseCase.deleteByType(CustomDimensionsGroupType.TOUCHPOINT_FUNNEL_CD())
    }

    fun excludeAccountClick(): LiveData<String> = excludeAccountClick

    /**
     * Unlike customCellClick and rateAppClick, this posts the URI even when it is empty.
     */
    internal fun excludeAccountClick(uri: String) =
        postStringMutableLiveData(excludeAccountClick, uri)

    /**
     * Returns the use case's flow unchanged, so collection and its lifetime are up to the caller.
     */
    fun getAppTheme(): Flow<String> = newAppThemeUseCase.getAppTheme()

    fun getUserNotifications(): Boolean {
        return settingsUseCase.getUserNotifications()
    }

    fun globoIdInvoke(): LiveData<Unit> = globoIdInvoke

    fun isLoggedUser(): LiveData<Unit> = isLoggedUser

    fun isNotLoggedUser(): LiveData<Unit> = isNotLoggedUser

    fun loggedStateHandler(
        isLogged: Boolean,
        settingsGloboUser: SettingsGloboUser?
    ) {
        // Both the flag and a user are required: isLogged true with a null user takes the else
        // branch, posts isNotLoggedUser and calls onLogout.
        if (isLogged && settingsGloboUser != null) {
            // The user is posted before the logged-in signal, so both are queued by the time
            // onLogin runs.
            viewModelScope.launch(Dispatchers.Main) {
                postSettingsGloboUserMutableLiveData(this@SettingsViewModel.settingsGloboUser, settingsGloboUser)
                postUnitMutableLiveData(isLoggedUser)
                // The async block is awaited at once, so it behaves as a sequential call: the
                // launched coroutine finishes only after onLogin returns, and a failure there ends
                // this coroutine.
                async { surveyManager.onLogin() }.await()
            }
        } else {
            // No dispatcher is given, so this uses viewModelScope's default main dispatcher.
            viewModelScope.launch {
                postUnitMutableLiveData(isNotLoggedUser)
                async { surveyManager.onLogout() }.await()
            }
        }
    }

    fun loggedUserWithPicture(): LiveData<Unit> = loggedUserWithPicture

    fun loggedUserWithoutPicture(): LiveData<Unit> = loggedUserWithoutPicture

    fun logoutClick(): LiveData<Unit> = logoutClick

    /**
     * Logout is signalled only for a logged-in user, and a false flag does nothing.
     */
    internal fun logoutClick(isLogged: Boolean) {
        if (isLogged) {
            postUnitMutableLiveData(logoutClick)
        }
    }

    internal fun myPreferencesClick() {
        myPreferencesClickLiveData.postValue(Unit)
    }

    fun myPreferencesClickLV(): LiveData<Unit> {
        return myPreferencesClickLiveData
    }

    fun notificationsCenterIsAvailable(): Boolean {
        return settingsUseCase.isPreferenceCenterAvailable()
    }

    fun onboardingEnabledLV(): LiveData<Boolean> = onboardingEnabledLiveData

    /**
     * The LiveData is posted first, then the choice is persisted through the use case.
     */
    fun postNotificationIsEnabled(isEnabled: Boolean) {
        notificationIsEnabled.postValue(isEnabled)
        settingsUseCase.setUserNotifications(isEnabled)
    }

    /**
     * This is the inverse of logoutClick: only a user who is not logged in triggers the
     * globoIdInvoke signal.
     */
    internal fun profileClick(isLogged: Boolean) {
        if (isLogged.not()) {
            postUnitMutableLiveData(globoIdInvoke)
        }
    }

    /**
     * These helpers are internal so tests can call them directly, and every signal in the class
     * that is not posted inline passes through them.
     */
    @VisibleForTesting
    internal fun postSettingsGloboUserMutableLiveData(
        mutableLiveData: MutableLiveData<SettingsGloboUser>,
        settingsGloboUser: SettingsGloboUser
    ) = mutableLiveData.postValue(settingsGloboUser)

    @VisibleForTesting
    internal fun postStringMutableLiveData(
        mutableLiveData: MutableLiveData<String>,
        string: String
    ) = mutableLiveData.postValue(string)

    @VisibleForTesting
    internal fun postUnitMutableLiveData(
        mutableLiveData: MutableLiveData<Unit>
    ) = mutableLiveData.postValue(Unit)

    /**
     * Follows the same non-empty rule as customCellClick before posting to appStoreClick.
     */
    internal fun rateAppClick(appStoreUri: String) {
        if (appStoreUri.isNotEmpty()) {
            postStringMutableLiveData(appStoreClick, appStoreUri)
        }
    }

    internal fun setLoggedUserInfo(globoUser: SettingsGloboUser?) {
        // A literal "null" photo URL is treated as no picture
        val checkPhotoURI = globoUser?.photoURL?.isNotEmpty() == true &&
            !globoUser.photoURL.equals("null")
        if (checkPhotoURI) {
            postUnitMutableLiveData(loggedUserWithPicture)
        } else {
            postUnitMutableLiveData(loggedUserWithoutPicture)
        }
    }

    fun settingsGloboUser(): LiveData<SettingsGloboUser> = settingsGloboUser

    fun withoutCustomCell(): LiveData<Unit> = withoutCustomCell

    fun appStoreClick(): LiveData<String> = appStoreClick
}
