/*
 * Backs a welcome screen that plays a muted, looping background video and then sends the user on
 * to the personalization or permission screens. The init block prepares and configures the
 * injected player, the screen supplies media through playVideo, and the placeholder flow turns
 * false once playback first becomes ready. onCleared releases the player. setUserIsLoggedIn drives
 * login button visibility. retrieveUserPreferences may store remote entities first, but it always
 * ends by opening the personalization flow. Button handlers log analytics events before
 * navigating, or in place of it.
 */
package com.selvoro.personalization.ui.welcomescreen

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.selvoro.core.domain.usecase.NewAppTheme.NewAppThemeUseCase
import com.selvoro.core.domain.usecase.personalization.PersonalizationUseCase
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.core.survey.SurveyManager
import com.selvoro.personalization.utils.PreferencesTracking
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.inject

class WelcomeScreenViewModel(
    val player: Player,
    private val newAppThemeUseCase: NewAppThemeUseCase
) : ViewModel(), KoinComponent {

    /**
     * These collaborators are resolved lazily from Koin when first read, so Koin must be started
     * before any method that uses them runs.
     */
    private val firebaseRemoteConfig: FirebaseRemoteConfig by inject()
    private val navigator: Navigator by inject()
    private val googleTagManager: GoogleTagManager by inject()
    private val preferencesTracking: PreferencesTracking by inject()
    private val personalizationUseCase: PersonalizationUseCase by inject()
    private val surveyManager: SurveyManager by inject()

    /**
     * Starts true so the placeholder covers the screen until the player first reports STATE_READY,
     * and nothing in this class sets it back to true.
     */
    private val mutableShowPlaceholder = MutableStateFlow(true)
    /**
     * Starts hidden until setUserIsLoggedIn is called, for example setUserIsLoggedIn(false) makes
     * it true.
     */
    private val mutableShowLoginButton = MutableStateFlow(false)

    val appTheme: Flow<String>
        get() = newAppThemeUseCase.getAppTheme()

    val showLoginButton: StateFlow<Boolean>
        get() = mutableShowLoginButton

    val showPlaceholder: StateFlow<Boolean>
        get() = mutableShowPlaceholder

    /**
     * Read from remote config on every access rather than cached, so it reflects the latest
     * activated value.
     */
    val videoUrl: String
        get() = firebaseRemoteConfig.getString(WELCOME_SCREEN_VIDEO_URL)

    init {
        with(player) {
            prepare()
            repeatMode = Player.REPEAT_MODE_ALL
            playWhenReady = true
            volume = 0f
            // This listener only ever hides the placeholder, so a later buffering or idle state
            // does not bring it back.
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)

                    if (playbackState == Player.STATE_READY) {
                        mutableShowPlaceholder.value = false
                    }
                }
            })
        }
    }

    fun navigateToPermissionScreen() {
        navigator.navigateTo("com.selvoro.personalization.ui.permission.PermissionActivity")
    }

    fun navigateToPersonalizationFlow() {
        navigator.navigateTo("com.selvoro.personalization.ui.flow.PersonalizationFlowActivity")
    }

    override fun onCleared() {
        super.onCleared()
        // Releasing here ties the player's lifetime to this ViewModel, so the player must not be
        // used after the ViewModel is cleared.
        player.release()
    }

    private fun trackGoToLoginButtonClick() {
        googleTagManager.trackEventToAllServices(
            null,
            EventCategoryTag.Onboarding(),
            EventActionTag.LoginClick(),
            EventLabelTag.SplashScreen()
        )
    }

    private fun trackGoToPersonalizationFlowButtonClick() {
        googleTagManager.trackEventToAllServices(
            null,
            EventCategoryTag.Onboarding(),
            EventActionTag.StartUsingClick(),
            EventLabelTag.SplashScreen()
        )
    }

    fun onGoToPermissionScreen() {
        navigateToPermissionScreen()
    }

    fun onGoToPersonalizationFlowButtonClick() {
        trackGoToPersonalizationFlowButtonClick()
        navigateToPersonalizationFlow()
    }

    fun onLogin() {
        // Runs in viewModelScope, so a pending survey login call is cancelled if the ViewModel is
        // cleared first.
        viewModelScope.launch(Dispatchers.Main) {
            async { surveyManager.onLogin() }.await()
        }
    }

    fun onLoginButtonClick() {
        // Only records the click, and any navigation for login is left to the caller.
        trackGoToLoginButtonClick()
    }

    fun playVideo(uri: Uri) {
        player.setMediaItem(MediaItem.fromUri(uri))
    }

    fun retrieveUserPreferences(globoid: String?) {
        when {
            // A null id skips the remote fetch entirely and opens the flow straight away.
            globoid == null -> {
                navigateToPersonalizationFlow()
            }
            else -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Every branch of this fold ends by opening the personalization flow, so the
                    // user moves on after success, an empty result or a failure, and only a
                    // non-empty result is saved and registered.
                    personalizationUseCase.getRemoteUserEntities(globoid)
                        .fold(
                            { remoteEntities ->
                                remoteEntities
                                    .takeIf { it.isNotEmpty() }
                                    ?.let { entities ->
                                        personalizationUseCase.saveUserEntities(entities)
                                        // Entities are saved before their tags are registered, and
                                        // both use the same list.
                                        personalizationUseCase.registerTagsForNotification(entities)
                                    }
                                navigateToPersonalizationFlow()
                            }, {
                                // A failure is only logged under the GET_PERSONALIZATION tag, and
                                // nothing is shown to the user.
                                Logger.tag(GET_PERSONALIZATION).d(it)
                                navigateToPersonalizationFlow()
                            }
                        )
                }
            }
        }
    }

    fun setUserIsLoggedIn(isLoggedIn: Boolean) {
        // Inverted on purpose, so a logged-in user (true) hides the button and a logged-out user
        // shows it.
        mutableShowLoginButton.value = isLoggedIn.not()
    }

    fun trackScreenView() {
        preferencesTracking.welcomeScreenView(ScreenNameTag.OnboardingSplashScreen())
    }

    companion object {
        private const val GET_PERSONALIZATION = "GET_PERSONALIZATION"
        /**
         * Public so that the same remote config key can be referenced outside this class.
         */
        const val WELCOME_SCREEN_VIDEO_URL = "welcome_screen_video_url"
    }
}
