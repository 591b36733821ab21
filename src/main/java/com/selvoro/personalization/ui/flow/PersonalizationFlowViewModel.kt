/*
 * Runs a step-by-step onboarding flow in which the user picks teams, championships and sports,
 * publishing the current Step and one-shot login and finish signals through LiveData that the UI
 * observes. The caller passes the list of enabled steps to nextStep and prevStep, which move
 * through it. When the flow ends, the selected entities are saved: remotely first when a globoId
 * is present, then always locally. It also tags them for notifications, refreshes widgets and
 * posts the finished flag. The remaining methods load stored entities, expose the app theme, and
 * forward analytics events to GoogleTagManager and PreferencesTracking.
 */
package com.selvoro.personalization.ui.flow

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.appsflyer.AppsFlyerLib
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.core.domain.usecase.NewAppTheme.NewAppThemeUseCase
import com.selvoro.core.domain.usecase.installationmanager.IsItAlreadyInstalledUseCase
import com.selvoro.core.domain.usecase.personalization.PersonalizationUseCase
import com.selvoro.core.globoid.manager.HorizonManager
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.googletagmanager.tag.EventPropertyTag
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.core.survey.SurveyManager
import com.selvoro.core.widgets.WidgetManager
import com.selvoro.personalization.domain.Step
import com.selvoro.personalization.utils.PreferencesTracking
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import org.koin.core.KoinComponent
import kotlin.coroutines.resume

/**
 * Dependencies arrive through the constructor; KoinComponent only lets the class reach the Koin
 * container, and nothing shown here uses that.
 */
class PersonalizationFlowViewModel(
    private val personalizationUseCase: PersonalizationUseCase,
    private val itsAlreadyInstalledUseCase: IsItAlreadyInstalledUseCase,
    private val googleTagManager: GoogleTagManager,
    private val preferencesTracking: PreferencesTracking,
    private val widgetManager: WidgetManager,
    private val surveyManager: SurveyManager,
    private val newAppThemeUseCase: NewAppThemeUseCase
) : ViewModel(),
    KoinComponent {

    /**
     * Each mutable holder is private and exposed as a read-only LiveData cast, so only this
     * ViewModel can publish a new step or signal.
     */
    private val currentStepMLV = MutableLiveData<Step>()
    val currentStepLV = currentStepMLV as LiveData<Step>

    /**
     * Starts as false, so an observer attached before the end sees a defined unfinished state
     * rather than no value.
     */
    private val isOnboardingFinishedMLV = MutableLiveData<Boolean>(false)
    val isOnboardingFinishedLV = isOnboardingFinishedMLV as LiveData<Boolean>

    private val goToLoginMLV = MutableLiveData<Unit>()
    val goToLoginLV = goToLoginMLV as LiveData<Unit>

    private val onLoginCompleteMLV = MutableLiveData<Boolean>()
    val onLoginCompleteLV = onLoginCompleteMLV as LiveData<Boolean>

    /**
     * Set from outside and read only when the completed-onboarding event is tracked, where it is
     * sent as a string label.
     */
    var currentStepsCompleted: Int = 0

    fun nextStep(
        enabledSteps: List<Step>,
        currentStep: Step,
        selectedEntities: List<Entity>,
        globoId: String? = null,
        isSimplifiedFlow: Boolean = false,
        isUserLogged: Boolean = false
    ) {
        // indexOf gives -1 for a step missing from the list. Because -1 is below lastIndex for any
        // non-empty list, the first enabled step is posted in that case.
        val index = enabledSteps.indexOf(currentStep)
        // The simplified flow ends at once, whatever the position. Example: enabled steps are
        // HEART, SECONDARY and SPORT, and the current step is SECONDARY. Index 1 is below
        // lastIndex 2, so SPORT is posted. At SPORT with isUserLogged false, nothing is posted and
        // the flow stays where it is.
        if (isSimplifiedFlow) {
            // With a globoId the save runs asynchronously, so observers may see the finish flag
            // before the entities are stored.
            saveUserEntities(selectedEntities, globoId)
            finishOnboarding()
        } else if (index < enabledSteps.lastIndex) {
            // postValue can be called from any thread and is delivered on the main thread. If
            // several posts happen before delivery, observers see only the last one.
            currentStepMLV.apply {
                postValue(enabledSteps[index + 1])
            }
        } else if (isUserLogged) {
            saveUserEntities(selectedEntities, globoId)
            finishOnboarding()
        }
    }

    fun prevStep(enabledSteps: List<Step>, currentStep: Step) {
        val index = enabledSteps.indexOf(currentStep)
        // Index 0 (the first step) or -1 (step not listed) leaves the current step unchanged.
        if (index > 0) {
            currentStepMLV.apply {
                postValue(enabledSteps[index - 1])
            }
        }
    }

    fun finishOnboarding() {
        isOnboardingFinishedMLV.apply { postValue(true) }
    }

    fun setStep(step: Step) = currentStepMLV.postValue(step)

    /**
     * Returns the launched Job so the caller can wait for the customer id to be set and the
     * entities saved before acting further.
     */
    fun onRefuseButtonClick(entityList: List<Entity>, context: Context): Job =
        viewModelScope.launch {
            val userId = HorizonManager.getAnonymousUserId(context)
            // AppsFlyer receives the anonymous id's public value as the customer user id and logs
            // a session with it.
            AppsFlyerLib.getInstance().setCustomerIdAndLogSession(
                userId.publicValue,
                context
            )
            // No globoId is passed, so the entities are stored only locally.
            saveUserEntities(entityList)
            finishOnboarding()
        }

    // Access methods
    fun isItAlreadyInstalled() = itsAlreadyInstalledUseCase.invoke()

    fun setUserVeteran() = itsAlreadyInstalledUseCase.setUserVeteran()

    /**
     * Bridges the callback-style loading into a suspend call that resumes exactly once with the
     * list to use.
     */
    suspend fun getUserEntities(globoId: String?): List<Entity> =
        suspendCancellableCoroutine<List<Entity>> { emitter ->
            // Without a globoId only the locally stored entities are returned
            globoId?.let { id ->
                viewModelScope.launch(Dispatchers.IO) {
                    // fold takes the success branch first and the failure branch second. A
                    // non-empty remote list is returned as is. An empty remote list yields an
                    // empty result instead of falling back to local data.
                    personalizationUseCase.getRemoteUserEntities(id).fold({
                        val callback = it.ifEmpty { null }
                        if (callback != null) {
                            if (emitter.isActive) {
                                emitter.resume(callback)
                            }
                        } else {
                            emitter.resume(emptyList())
                        }
                    }, {
                        // When the remote load fails, the locally stored entities are returned.
                        val callback = personalizationUseCase.getUserEntities()
                        if (emitter.isActive) {
                            emitter.resume(callback)
                        }
                    })
                }
            } ?: run {
                // Without a globoId this runs synchronously in the suspending caller's context.
                val callback = personalizationUseCase.getUserEntities()
                if (emitter.isActive) {
                    emitter.resume(callback)
                }
            }
        }

    /**
     * Called by nextStep with a globoId and by onRefuseButtonClick without one.
     */
    private fun saveUserEntities(entityList: List<Entity>, globoId: String? = null) {
        // Without a globoId the entities are only saved locally
        globoId?.let { id ->
            viewModelScope.launch(Dispatchers.IO) {
                // The local save, notification tags and widget refresh happen in both branches.
                // They wait for the remote call to finish, so the local copy is written whether or
                // not the remote save succeeds.
                personalizationUseCase.saveRemoteUserEntities(id, entityList)
                    .fold(
                        {
                            personalizationUseCase.saveUserEntities(entityList)
                            personalizationUseCase.registerTagsForNotification(entityList)
                            widgetManager.updateNow()
                        },
                        {
                            personalizationUseCase.saveUserEntities(entityList)
                            personalizationUseCase.registerTagsForNotification(entityList)
                            // The failure value is logged under the SAVE_PERSONALIZATION tag
                            // before the widget refresh.
                            Logger.tag(SAVE_PERSONALIZATION).log(it)
                            widgetManager.updateNow()
                        }
                    )
            }
        } ?: run {
            // On the local-only path the save and tag registration run on the calling thread. Only
            // the widget refresh moves to the IO dispatcher.
            personalizationUseCase.saveUserEntities(entityList)
            personalizationUseCase.registerTagsForNotification(entityList)
            viewModelScope.launch(Dispatchers.IO) {
                widgetManager.updateNow()
            }
        }
    }

    fun onLoginButtonClick() {
        // Uses setValue, so this must be called on the main thread, and the signal is delivered
        // immediately, unlike the postValue calls above.
        goToLoginMLV.value = Unit
    }

    fun onLoginComplete() {
        onLoginCompleteMLV.value = true
        // The survey manager's login handling runs on the Default dispatcher, after the completion
        // flag is already set.
        viewModelScope.launch(Dispatchers.Default) {
            surveyManager.onLogin()
        }
    }

    // Event Tracking methods
    fun trackBackButtonClick(step: Step) {
        // The leading null is passed as the first argument of trackEventToAllServices. Category,
        // action and label are named, and the label comes from the step.
        googleTagManager.trackEventToAllServices(
            null,
            category = EventCategoryTag.Onboarding(),
            action = EventActionTag.BackClick(),
            label = getEventLabel(step)
        )
    }

    fun trackNextButtonClick(step: Step, entity: List<Entity>) {
        // The property sent with the event is a comma-separated id list chosen by trackingEntities
        // for this step.
        val stepEntities = trackingEntities(step, entity)
        googleTagManager.trackEventToAllServices(
            null,
            category = EventCategoryTag.Onboarding(),
            action = EventActionTag.NextClick(),
            label = getEventLabel(step),
            property = EventPropertyTag.AddTeams(stepEntities)
        )
    }

    fun trackNoTeamButtonClick() {
        googleTagManager.trackEventToAllServices(
            null,
            category = EventCategoryTag.Onboarding(),
            action = EventActionTag.NoTeamClick(),
            label = EventLabelTag.HeartTeamSelection(),
            property = null
        )
    }

    fun trackGoToMyGeButtonClick(entity: List<Entity>) {
        // Always uses the sport-selection rules, so only SPORT entity ids are reported.
        val stepEntitiesFormated = trackingEntities(Step.SPORT_SELECTION, entity)
        googleTagManager.trackEventToAllServices(
            null,
            category = EventCategoryTag.Onboarding(),
            action = EventActionTag.GoToMyGeClick(),
            label = EventLabelTag.SportSelection(),
            property = EventPropertyTag.AddTeams(stepEntitiesFormated)
        )
    }

    fun trackOnboardingCompletedClick() {
        // The label carries the number of completed steps. Example: currentStepsCompleted = 3
        // sends "3".
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.Onboarding(),
            action = EventActionTag.OnboardingCompletedClick(),
            label = EventLabelTag.CompletedStepsOnboarding(currentStepsCompleted.toString())
        )
    }

    fun trackExitOnboardingButtonClick(step: Step) {
        // Unlike the other exit events, this one uses the AddPreference category. The label embeds
        // the step's text from getEventLabelString.
        googleTagManager.trackEventToAllServices(
            null,
            category = EventCategoryTag.AddPreference(),
            action = EventActionTag.BottomGetOutClick(),
            label = EventLabelTag.ExitOnboarding(getEventLabelString(step))
        )
    }

    fun trackPersonalizeLaterButtonClick(step: Step) {
        googleTagManager.trackEventToAllServices(
            null,
            category = EventCategoryTag.Onboarding(),
            action = EventActionTag.PersonalizeLaterClick(),
            label = EventLabelTag.ExitOnboarding(getEventLabelString(step))
        )
    }

    fun trackContinuePersonalizationButtonClick(step: Step) {
        googleTagManager.trackEventToAllServices(
            null,
            category = EventCategoryTag.Onboarding(),
            action = EventActionTag.ContinuePersonalizationClick(),
            label = EventLabelTag.ExitOnboarding(getEventLabelString(step))
        )
    }

    /**
     * Screen-view tracking is delegated to preferencesTracking, each call passing its own
     * ScreenNameTag.
     */
    fun trackHeartTeamSelectionScreenView() {
        preferencesTracking.trackHeartTeamSelectionScreenView(ScreenNameTag.HeartTeamSelection())
    }

    fun trackSecondaryTeamSelectionScreenView() {
        preferencesTracking.trackSecondaryTeamSelectionScreenView(ScreenNameTag.SecondaryTeamSelection())
    }

    fun trackChampionshipSelectionScreenView() {
        preferencesTracking.trackChampionshipSelectionScreenView(ScreenNameTag.ChampionshipSelection())
    }

    fun trackSportSelectionScreenView() {
        preferencesTracking.trackSportSelectionScreenView(ScreenNameTag.SportSelection())
    }

    /**
     * The login incentive modal and confirmation tooltip methods forward directly to
     * preferencesTracking without arguments.
     */
    fun loginIncentiveModalView() {
        preferencesTracking.loginIncentiveModalView()
    }

    fun loginIncentiveModalClickOutsideTrackingOnboarding() {
        preferencesTracking.loginIncentiveModalClickOutsideTrackingOnboarding()
    }

    fun loginIncentiveModalClickCreateAccountTrackingOnboarding() {
        preferencesTracking.loginIncentiveModalClickCreateAccountTrackingOnboarding()
    }

    fun loginIncentiveModalClickPersonalizeLaterTrackingOnboarding() {
        preferencesTracking.loginIncentiveModalClickPersonalizeLaterTrackingOnboarding()
    }

    fun confirmationTooltipViewTracking() {
        preferencesTracking.loginConfirmationTooltipView()
    }

    fun confirmationTooltipClickClose() {
        preferencesTracking.loginConfirmationTooltipClickClose()
    }

    fun confirmationTooltipClickLoginAndSavePreferencesTracking() {
        preferencesTracking.loginConfirmationTooltipClickLoginAndSavePreferencesTrackingOnboarding()
    }

    fun confirmationTooltipClickContinueWithoutSaveTracking() {
        preferencesTracking.loginConfirmationTooltipClickContinueWithoutSavePreferencesTrackingOnboarding()
    }

    fun loginIncentiveModalBClickLoginAndSavePreferencesTracking() {
        preferencesTracking.loginIncentiveModalBClickLoginAndSavePreferencesTrackingOnboarding()
    }

    fun loginIncentiveModalBClickContinueWithoutAccountTracking() {
        preferencesTracking.loginIncentiveModalBClickContinueWithoutAccountTrackingOnboarding()
    }

    /**
     * Each read calls the use case again, so collectors get whatever Flow it returns at that
     * moment.
     */
    val appTheme: Flow<String>
        get() = newAppThemeUseCase.getAppTheme()

    /**
     * This when is used as an expression without else, so it must name every Step value. Adding a
     * Step will not compile until a label is added here.
     */
    private fun getEventLabel(step: Step) =
        when (step) {
            Step.HEART_TEAM_SELECTION -> EventLabelTag.HeartTeamSelection()
            Step.SECONDARY_TEAM_SELECTION -> EventLabelTag.SecondaryTeamSelection()
            Step.CHAMPIONSHIP_SELECTION -> EventLabelTag.ChampionshipSelection()
            Step.SPORT_SELECTION -> EventLabelTag.SportSelection()
        }

    /**
     * Plain-text step names embedded in the exit-onboarding labels. They are kept exhaustive in
     * the same way as getEventLabel.
     */
    private fun getEventLabelString(step: Step) =
        when (step) {
            Step.HEART_TEAM_SELECTION -> "selecao de time do coracao"
            Step.SECONDARY_TEAM_SELECTION -> "selecao de mais times"
            Step.CHAMPIONSHIP_SELECTION -> "selecao de campeonatos"
            Step.SPORT_SELECTION -> "selecao de esportes"
        }

    /**
     * Selects entity ids by step type and joins them with commas. Example: TEAM a, TEAM b, TEAM c
     * and SPORT s. HEART gives "a,b,c". SECONDARY drops the first team and gives "b,c".
     * CHAMPIONSHIP gives "". SPORT gives "s".
     */
    private fun trackingEntities(step: Step, entity: List<Entity>) =
        when (step) {
            Step.HEART_TEAM_SELECTION -> entity.filter { it.type == EntityType.TEAM }.map { it.id }
            Step.SECONDARY_TEAM_SELECTION -> entity.filter { it.type == EntityType.TEAM }
                .drop(1)
                .map { it.id }
            Step.CHAMPIONSHIP_SELECTION -> entity.filter { it.type == EntityType.CHAMPIONSHIP }
                .map { it.id }
            else -> entity.filter { it.type == EntityType.SPORT }.map { it.id }
        }.joinToString(",")

    companion object {
        // Log tag used when a remote save of the entities fails.
        private const val SAVE_PERSONALIZATION = "SAVE_PERSONALIZATION"
        const val AB_EXPERIMENT_MODAL_LOGIN_ENABLER = "ab_onboarding_login_experiment_enabler"
    }
}
