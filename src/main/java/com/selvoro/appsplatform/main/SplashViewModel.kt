/*
 * Drives the splash screen by repairing and registering the user's saved entities for notification
 * tags, routing to the next screen for a NavigationEvent, and exposing LiveData signals the screen
 * observes. checkIfIsSlugTeamTagGroupSet reads entities from the repository: when any team lacks a
 * slug, the list is fixed in viewModelScope, then saved, posted through updatePreferenceEntities
 * and registered; otherwise it is registered directly. onInitializationFinished issues the
 * navigation call first and then posts finishSplashScreen, so the observer can close the splash
 * afterwards. The remaining methods pass through to the personalization, widget, survey and
 * installation helpers.
 */
package com.selvoro.appsplatform.main

import com.selvoro.home.NavigationEvent
import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvoro.baseviews.BaseViewModel
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.core.domain.repository.PersonalizationRepository
import com.selvoro.core.domain.usecase.installationmanager.IsItAlreadyInstalledUseCase
import com.selvoro.core.domain.usecase.personalization.FixSlugTeamsUseCase
import com.selvoro.core.domain.usecase.personalization.PersonalizationUseCase
import com.selvoro.core.domain.usecase.urban.IsExpulsionTagGroupSetUseCase
import com.selvoro.core.domain.usecase.urban.IsSlugTeamTagGroupSetUseCase
import com.selvoro.core.navigation.navigator.DeeplinkNavigator
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.core.survey.SurveyManager
import com.selvoro.core.widgets.WidgetManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashViewModel(
    private val isSlugTeamTagGroupSetUseCase: IsSlugTeamTagGroupSetUseCase,
    private val isExpulsionTagGroupUseCase: IsExpulsionTagGroupSetUseCase,
    private val personalizationUseCase: PersonalizationUseCase,
    private val fixSlugTeamsUseCase: FixSlugTeamsUseCase,
    private val personalizationRepository: PersonalizationRepository,
    private val navigator: Navigator,
    private val widgetManager: WidgetManager,
    private val surveyManager: SurveyManager,
    private val itsAlreadyInstalledUseCase: IsItAlreadyInstalledUseCase
) : BaseViewModel() {

    /**
     * Boolean flag exposed read-only as justMoveOn; setJustMoveOn posts to it only when the value
     * changes.
     */
    private val justMoveOnLv = MutableLiveData<Boolean>()
    val justMoveOn = justMoveOnLv as LiveData<Boolean>

    private val finishSplashScreenLv = MutableLiveData<Unit>()
    val finishSplashScreen = finishSplashScreenLv as LiveData<Unit>

    /**
     * Posted only on the slug-repair path, carrying the corrected entity list after it has been
     * saved.
     */
    private val updatePreferenceEntitiesLv = MutableLiveData<List<Entity>>()
    val updatePreferenceEntities = updatePreferenceEntitiesLv as LiveData<List<Entity>>

    /**
     * Runs only when at least one of the two tag groups is unset, and returns early when the user
     * has no saved entities.
     */
    fun checkIfIsSlugTeamTagGroupSet() {
        if (!isSlugTeamTagGroupSetUseCase() || !isExpulsionTagGroupUseCase()) {
            val userEntities = personalizationRepository.getUserEntities()
            if (userEntities.isEmpty()) {
                return
            }
            // Teams saved without a slug have to be fixed before registering notification tags
            val userTeamsWithoutSlug = userEntities.filter { userEntity ->
                userEntity.type == EntityType.TEAM && userEntity.slug.let { it.isNullOrEmpty() }
            }
            if (userTeamsWithoutSlug.isNotEmpty()) {
                // The steps run asynchronously, so this method returns before they finish;
                // registration comes last so that it uses the corrected slugs.
                viewModelScope.launch {
                    // The full userEntities list is passed, not just the filtered teams, and its
                    // result is what gets saved, posted and registered.
                    val userTeamsEntitiesWithCorrectSlugs = fixSlugTeamsUseCase(userEntities)
                    personalizationUseCase.saveUserEntities(userTeamsEntitiesWithCorrectSlugs)
                    updatePreferenceEntitiesLv.postValue(userTeamsEntitiesWithCorrectSlugs)
                    personalizationUseCase.registerTagsForNotification(userTeamsEntitiesWithCorrectSlugs)
                }
            } else {
                // No team needs repair, so the stored entities are registered as they are, without
                // a coroutine.
                personalizationUseCase.registerTagsForNotification(userEntities)
            }
        }
    }

    fun isUserVeteran(): Boolean {
        return itsAlreadyInstalledUseCase.isUserVeteran()
    }

    /**
     * Maps each event to a destination given by a fully qualified activity class name, except deep
     * links, which are resolved from their URI.
     */
    fun onInitializationFinished(navEvent: NavigationEvent, context: Context) {

        // Stays empty for every branch except push content.
        val bundleParams = bundleOf()

        when (navEvent) {
            NavigationEvent.OpenHomeScreen -> {
                navigator.navigateTo("com.selvoro.home.HomeActivity")
            }
            NavigationEvent.OpenPersonalization -> {
                navigator.navigateTo("com.selvoro.personalization.ui.welcomescreen.WelcomeScreenActivity")
            }
            NavigationEvent.OpenOnboardingTeamSelection -> {
                navigator.navigateTo("com.selvoro.myteam.teamsgrid.TeamsGridActivity")
            }
            NavigationEvent.OpenPermission -> {
                navigator.navigateTo("com.selvoro.personalization.ui.permission.PermissionActivity")
            }
            is NavigationEvent.OpenPushContent -> {
                // The push URI travels to HomeActivity under the FINAL_CONTENT_URI key.
                bundleParams.putString("FINAL_CONTENT_URI", navEvent.uri)
                navigator.navigateTo("com.selvoro.home.HomeActivity", bundleParams)
            }
            is NavigationEvent.OpenDeepLink -> {
                // Deep links bypass the injected navigator and need the caller's context.
                DeeplinkNavigator.navigateFromDeepLinkTo(navEvent.deepLinkUri, context = context)
            }
        }

        // Posted after every branch, deep links included.
        finishSplashScreenLv.postValue(Unit)
    }

    /**
     * The widget refresh happens only after the remote entities for this userId have been saved,
     * because both calls run in sequence in the caller's coroutine.
     */
    suspend fun saveRemoveUserEntities(userId: String, entities: List<Entity>) {
        personalizationUseCase.saveRemoteUserEntities(userId, entities)
        widgetManager.updateNow()
    }

    suspend fun setIncrementSessionCounter() {
        personalizationUseCase.incrementSessionCounter()
    }

    fun setJustMoveOn(newValue: Boolean) {
        // The comparison uses value, which reflects only posts already delivered to the main
        // thread.
        if (justMoveOnLv.value != newValue) {
            justMoveOnLv.postValue(newValue)
        }
    }

    fun setPersonalizationOnboardingToDone() {
        personalizationRepository.setOnboardingToDone()
    }

    fun setupQualtrics() {
        surveyManager.onNewSession()
    }

    fun shouldShowPersonalizationOnboarding(): Boolean {
        return personalizationRepository.shouldShowOnboarding()
    }

    fun updateWidgetNow() {
        // Runs in a new scope on the Default dispatcher rather than in viewModelScope, so clearing
        // the ViewModel does not cancel the update.
        CoroutineScope(Dispatchers.Default).launch {
            widgetManager.updateNow()
        }
    }
}
