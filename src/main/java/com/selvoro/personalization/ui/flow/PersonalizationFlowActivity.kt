/*
 * Runs the personalization onboarding flow as a Compose screen. On creation it refreshes the login
 * token, registers observers on the flow view model, loads the current user's saved entities, then
 * renders PersonalizationFlowScreen with four selection view models and hides the base toolbar.
 * The view model drives the flow: a login request starts the login process, whose success is
 * reported back to it, and a finished signal sends the user to home or to the permission screen
 * before this activity closes.
 */
package com.selvoro.personalization.ui.flow

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.lifecycleScope

import com.selvoro.core.BaseActivity
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.globoid.callback.GloboIdUserCallback
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.core.globoid.model.GloboIdUser
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.core.utils.SetNavigationBarColor
import com.selvoro.core.utils.StatusBarOnlyScreen
import com.selvoro.core.utils.getDarkValue
import com.selvoro.personalization.domain.Step
import com.selvoro.personalization.ui.championship.ChampionshipSelectionViewModel
import com.selvoro.personalization.ui.grid.SportSelectionViewModel
import com.selvoro.personalization.ui.grid.TeamSelectionViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PersonalizationFlowActivity : BaseActivity() {
    private val personalizationFlowViewModel by viewModel<PersonalizationFlowViewModel>()
    private val teamSelectionViewModel by viewModel<TeamSelectionViewModel>()
    private val championshipSelectionViewModel by viewModel<ChampionshipSelectionViewModel>()
    private val sportSelectionViewModel by viewModel<SportSelectionViewModel>()

    private val navigator: Navigator by inject()

    /**
     * Lazy, so the intent is read only on first use after creation. If the ENABLED_STEPS_LIST
     * extra is absent or not a List, the four default steps from returnStepsList are used.
     */
    private val enabledStepsList: List<Step> by lazy {
        returnStepsList().let {
            (intent?.extras?.get(ENABLED_STEPS_LIST) as? List<Step>) ?: it
        }
    }

    /**
     * Read once when the activity object is constructed, so remote config values fetched later do
     * not change it for this instance.
     */
    private val isSimplifiedOnboardingFlowEnabled =
        FirebaseRemoteConfig.getInstance().getBoolean(REMOTE_CONFIG_SIMPLIFIED_ONBOARDING_FLOW)

    private fun goToLogin() {
        GloboIdManager.login(context = this, object : GloboIdUserCallback {
            // Success is reported to the view model even when the returned user is null.
            override fun onSuccess(user: GloboIdUser?) = personalizationFlowViewModel.onLoginComplete()

            override fun onError(e: Throwable) {
                Toast.makeText(this@PersonalizationFlowActivity, getString(com.selvoro.core.R.string.globoid_login_error_message), Toast.LENGTH_LONG).show()
            }

            // Cancelling does nothing, so the flow stays on its current step.
            override fun onCancel() {}
        })
    }

    private fun refreshToken() {
        // The callback overrides nothing, so this activity does not react to the outcome of this
        // action.
        GloboIdManager.performAction(this, true, object : GloboIdUserCallback {
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        refreshToken()

        lifecycleScope.launch {
            // Observers are registered before the entity load, and setContent runs only after
            // getUserEntities returns, so the screen appears once the entities are available.
            setObservers()

            // A null globoID is passed on when no user is logged in.
            val globoUserId = GloboIdManager.getGloboIdUser(this@PersonalizationFlowActivity)?.globoID

            val userEntities = personalizationFlowViewModel.getUserEntities(globoUserId)

            // Defaults to false when there are no extras or the key is missing, and is passed as
            // isLoginStep.
            val startFromSecondaryTeam = intent.extras?.getBoolean(START_FROM_SECONDARY_TEAM) ?: false

            setContent {
                // Uses "system" until the theme flow emits its first value.
                val themeOption by personalizationFlowViewModel.appTheme.collectAsState(initial = "system")
                val isDarkMode: Boolean = getDarkValue(themeOption)

                SetNavigationBarColor(
                    isDarkMode,
                    Dark.surfaceNeutralLighter
                )

                StatusBarOnlyScreen(color = Color(0xFF121212), lightIcons = true) {
                    PersonalizationFlowScreen(
                        personalizationFlowViewModel = personalizationFlowViewModel,
                        teamSelectionViewModel = teamSelectionViewModel,
                        championshipSelectionViewModel = championshipSelectionViewModel,
                        sportSelectionViewModel = sportSelectionViewModel,
                        enabledSteps = enabledStepsList,
                        entityList = userEntities,
                        isLoginStep = startFromSecondaryTeam,
                        isDarkTheme = isDarkMode,
                    )
                }
            }
            // Runs after setContent inside the same coroutine, so the toolbar is hidden only after
            // content is set.
            removeToolbarFromBaseActivity()
        }
    }

    private fun removeToolbarFromBaseActivity() {
        with(appToolbar) {
            hideToolbarLogoAndTitle()
            hideToolbarLeftButton()
            hideToolbar()
        }
        baseToolbar.apply {
            // A zero height together with GONE makes sure the base toolbar takes no space in the
            // layout.
            layoutParams = layoutParams.apply { height = 0 }
            visibility = View.GONE
            requestLayout()
        }
    }

    private fun setObservers() {
        personalizationFlowViewModel.isOnboardingFinishedLV.observe(this) { isFinished ->
            if (isFinished) {
                sharedPreferences.setOnboardingDoneBeforeNewHomeTeams(false)
                personalizationFlowViewModel.setUserVeteran()
                val extras = Bundle().apply {
                    putBoolean("EXTRA_REFRESH_HOME", true)
                }
                // Only the permission path receives the EXTRA_REFRESH_HOME extra.
                if (personalizationFlowViewModel.isItAlreadyInstalled()) {
                    navigator.navigateTo("com.selvoro.home.HomeActivity")
                } else {
                    navigator.navigateTo("com.selvoro.personalization.ui.permission.PermissionActivity", extras)
                }
                // Finishing removes this activity, so Back does not return to onboarding.
                finish()
            }
        }
        // Each emission, whatever its value, starts a new login attempt.
        personalizationFlowViewModel.goToLoginLV.observe(this) { goToLogin() }
    }

    /**
     * The default step order, used when no step list is passed in the intent.
     */
    fun returnStepsList(): List<Step> = listOf(Step.HEART_TEAM_SELECTION, Step.SECONDARY_TEAM_SELECTION, Step.CHAMPIONSHIP_SELECTION, Step.SPORT_SELECTION)

    companion object {
        // Intent extra keys that callers use to configure the flow.
        const val ENABLED_STEPS_LIST: String = "ENABLED_STEPS_LIST"
        const val START_FROM_SECONDARY_TEAM: String = "START_FROM_SECONDARY_TEAM"
        const val REMOTE_CONFIG_SIMPLIFIED_ONBOARDING_FLOW = "enable_simplified_onboarding_flow"
    }
}
