/*
 * Drives the splash screen: it decides whether an app update is needed, repairs stored team
 * entities that lack a slug before registering notification tags, and routes to the next screen.
 * Results reach the UI only through read-only LiveData fields, each backed by a private mutable
 * one that the view model posts to. Navigation always happens before the finish signal is posted,
 * so an observer closing the splash acts after the next screen was requested. The onboarding flags
 * are read and set straight through the two repositories.
 */
package com.selvoro.home

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvoro.baseviews.BaseViewModel
import com.selvoro.domain.entity.Entity
import com.selvoro.domain.entity.EntityType
import com.selvoro.domain.repository.OnboardingTeamSelectionRepository
import com.selvoro.domain.repository.PersonalizationRepository
import com.selvoro.domain.usecase.home.SplashUseCase
import com.selvoro.domain.usecase.mosaicteams.GetMyTeamUseCase
import com.selvoro.domain.usecase.personalization.FixSlugTeamsUseCase
import com.selvoro.domain.usecase.personalization.PersonalizationUseCase
import com.selvoro.domain.usecase.urban.IsSlugTeamTagGroupSetUseCase
import com.selvoro.navigation.Navigator
import kotlinx.coroutines.launch

class SplashViewModel(
    private val splashUseCase: SplashUseCase,
    private val getMyTeamUseCase: GetMyTeamUseCase,
    private val isSlugTeamTagGroupSetUseCase: IsSlugTeamTagGroupSetUseCase,
    private val personalizationUseCase: PersonalizationUseCase,
    private val fixSlugTeamsUseCase: FixSlugTeamsUseCase,
    private val personalizationRepository: PersonalizationRepository,
    private val onboardingTeamSelectionRepository: OnboardingTeamSelectionRepository,
    private val navigator: Navigator
) : BaseViewModel() {

    /**
     * Receives the value 1 when an update is required; in that case justMoveOn is never posted.
     */
    private val updateTypeLiveDataLv: MutableLiveData<Int> = MutableLiveData()
    val updateTypeLiveData: LiveData<Int> = updateTypeLiveDataLv

    private val justMoveOnLv: MutableLiveData<Boolean> = MutableLiveData()
    val justMoveOn: LiveData<Boolean> = justMoveOnLv

    private val finishSplashScreenLv: MutableLiveData<Unit> = MutableLiveData()
    val finishSplashScreen: LiveData<Unit> = finishSplashScreenLv

    private val updatePreferenceEntitiesLv: MutableLiveData<List<Entity>> = MutableLiveData()
    val updatePreferenceEntities: LiveData<List<Entity>> = updatePreferenceEntitiesLv

    fun checkIfUpdateIsNeeded() {
        // Launched in the BaseViewModel's own coroutine scope
        launch {
            // Exactly one of the two LiveData fields gets a value per call, so the screen either
            // handles the update or proceeds.
            if (splashUseCase.shouldUpdate()) {
                updateTypeLiveDataLv.postValue(1)
            } else {
                setJustMoveOn(true)
            }
        }
    }

    fun checkIfIsSlugTeamTagGroupSet() {
        // Runs only while the tag group is not yet set; with no stored user entities nothing is
        // registered at all.
        if (isSlugTeamTagGroupSetUseCase.invoke().not()) {
            val userEntities = personalizationRepository.getUserEntities()

            if (userEntities.isNotEmpty()) {
                // Used only to decide whether repair is needed; the fix use case still receives
                // the full entity list, not just these teams.
                val teamsWithoutSlug = ArrayList<Entity>()
                userEntities.forEach { entity ->
                    if (entity.type == EntityType.TEAM && entity.slug.isNullOrEmpty()) {
                        teamsWithoutSlug.add(entity)
                    }
                }
                if (teamsWithoutSlug.isNotEmpty()) {
                    // Saving happens before publishing and registering, so observers and
                    // notification tags see the list that was persisted. The work is tied to
                    // viewModelScope and stops if the view model is cleared.
                    viewModelScope.launch {
                        val fixedSlugEntities = fixSlugTeamsUseCase.invoke(userEntities)
                        personalizationUseCase.saveUserEntities(fixedSlugEntities)
                        updatePreferenceEntitiesLv.postValue(fixedSlugEntities)
                        personalizationUseCase.registerTagsForNotification(fixedSlugEntities)
                    }
                } else {
                    // When every team already has a slug, tags are registered at once from the
                    // stored list without launching a coroutine.
                    personalizationUseCase.registerTagsForNotification(userEntities)
                }
            }
        }
    }

    /**
     * Suspends, so the caller must supply a coroutine; it only forwards the id and entities to the
     * use case.
     */
    suspend fun saveRemoveUserEntities(glbid: String, entities: List<Entity>) {
        personalizationUseCase.saveRemoteUserEntities(glbid, entities)
    }

    fun setJustMoveOn(check: Boolean) {
        // postValue allows calls from background threads; if several posts arrive before the main
        // thread runs, only the last is delivered.
        justMoveOnLv.postValue(check)
    }

    @Suppress("MaximumLineLength")
    fun onInitializationFinished(navEvent: NavigationEvent) {
        val extras = bundleOf()
        // Data-free events are matched by equality, events carrying a URI by type; anything else
        // falls back to the home screen.
        when {
            navEvent == NavigationEvent.OpenHomeScreen -> {
                navigator.navigateTo("com.selvoro.home.HomeActivity")
            }
            navEvent == NavigationEvent.OpenPersonalization -> {
                navigator.navigateTo("com.selvoro.personalization.ui.welcomescreen.WelcomeScreenActivity")
            }
            navEvent == NavigationEvent.OpenOnboardingTeamSelection -> {
                navigator.navigateTo("com.selvoro.myteam.teamsgrid.TeamsGridActivity")
            }
            navEvent == NavigationEvent.OpenPermission -> {
                navigator.navigateTo("com.selvoro.personalization.ui.permission.PermissionActivity")
            }
            navEvent is NavigationEvent.OpenPushContent -> {
                // The push URI travels as a string extra so HomeActivity can open that content
                // after launch.
                extras.putString("FINAL_CONTENT_URI", navEvent.uri)
                navigator.navigateTo("com.selvoro.home.HomeActivity", extras)
            }
            navEvent is NavigationEvent.OpenDeepLink -> {
                navigator.navigateFromDeepLinkTo(navEvent.deepLinkUri)
            }
            else -> navigator.navigateTo("com.selvoro.home.HomeActivity")
        }

        finishSplashScreenLv.postValue(Unit)
    }

    /**
     * True whenever the use case returns any team at all.
     */
    fun hasTeamSelected() = getMyTeamUseCase.execute() != null

    fun shouldShowPersonalizationOnboarding() = personalizationRepository.shouldShowOnboarding()

    fun setPersonalizationOnboardingToDone() = personalizationRepository.setOnboardingToDone()

    fun shouldShowTeamSelectionOnboarding() = onboardingTeamSelectionRepository.shouldShowOnboarding()

    fun setTeamSelectionOnboardingToDone() = onboardingTeamSelectionRepository.setOnboardingToDone()
}
