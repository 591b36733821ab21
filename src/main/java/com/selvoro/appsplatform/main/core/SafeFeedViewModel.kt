/*
 * Drives a screen that shows a URI as feed-core content, web content or nothing, and manages a
 * survey button. setUri asks the Koin-resolved Navigator about the URI and publishes a Result on
 * uiState. setupSurvey reveals the button through showSurveyButton when a survey is eligible, and
 * onSurveyButtonClick shows the survey and hides the button.
 */
package com.selvoro.appsplatform.main.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selvoro.core.GeHomeTeamsExperiment
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.core.survey.SurveyManager

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.get

class SafeFeedViewModel(private val surveyManager: SurveyManager, private val homeTeamsExperiment: GeHomeTeamsExperiment) :
    ViewModel(), KoinComponent {
    /**
     * Only setUri's callback replaces this, so it stays Loading until a URI has been checked.
     */
    private val _uiState = MutableStateFlow<SafeFeedUiState>(SafeFeedUiState.Loading)
    val uiState: StateFlow<SafeFeedUiState> = _uiState

    private val _showSurveyButton = MutableLiveData<Boolean>()
    val showSurveyButton: LiveData<Boolean> get() = _showSurveyButton

    private val navigator by lazy(LazyThreadSafetyMode.NONE) {
        get<Navigator>()
    }

    fun conversionOldTeamHome() {
        val alternative = homeTeamsExperiment.getActualAlternative()

        // Conversion is reported only for the control alternative while the shared editoriaType is
        // TEAM.
        if (alternative == "home-time-control" && GeHomeTeamsExperiment.editoriaType == EntityType.TEAM) {
            homeTeamsExperiment.conversion(alternative)
        }
    }

    fun onSurveyButtonClick() {
        viewModelScope.launch {
            surveyManager.displaySurvey()
        }
        // The button is hidden at once, without waiting for displaySurvey to finish.
        _showSurveyButton.postValue(false)
    }

    fun setUri(uri: String) {
        viewModelScope.launch {
            navigator.checkShouldOpenInFeedCore(uri) { shouldOpen ->
                _uiState.value = SafeFeedUiState.Result(
                    when {
                        shouldOpen -> SafeFeedType.FEED_CORE
                        // URIs outside both fantasy-game prefixes fall back to web content, and a
                        // prefixed URI the feed core rejects gets EMPTY.
                        !uri.startsWith("https://fantasy-game.example/")
                            && !uri.startsWith("https://fantasy-game-links.example/") -> SafeFeedType.WEB_CONTENT
                        else -> SafeFeedType.EMPTY
                    }
                )
            }
        }
    }

    fun setupSurvey(teamId: String? = null) {
        // A null teamId still builds an id that ends in the text null.
        val surveyTeamId = "home-team-A-$teamId"
        viewModelScope.launch {
            // Eligibility is checked only after the team registration completes.
            async { surveyManager.onHomeTeamsCreate(surveyTeamId) }.await()
            if (surveyManager.hasEligibleSurvey()) {
                _showSurveyButton.postValue(true)
                surveyManager.registerEvaluateButtonView("home-time-A")
            }
        }
    }
}
