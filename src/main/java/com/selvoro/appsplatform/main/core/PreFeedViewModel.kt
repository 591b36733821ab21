/*
 * Backs the pre-feed home screen, passing navigation to the Navigator, the app theme flow and the
 * home block order through from their use cases. Each track method first sends one event with a
 * fixed category and action to all services through GoogleTagManager. It then records a conversion
 * for the home layout experiment, while homeFeedLayoutImpression records the matching impression.
 * Each of these calls asks the experiment for its current alternative at that moment instead of
 * keeping one.
 */
package com.selvoro.appsplatform.main.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.selvoro.baseviews.BaseViewModel
import com.selvoro.core.GeHomeLayoutV1Experiment
import com.selvoro.core.domain.entity.HomeBlock
import com.selvoro.core.domain.usecase.NewAppTheme.NewAppThemeUseCase
import com.selvoro.core.domain.usecase.homeblocks.HomeBlocksUseCase
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.core.navigation.data.SharedPreferencesManager
import com.selvoro.core.navigation.navigator.Navigator

import kotlinx.coroutines.flow.Flow

import org.koin.core.KoinComponent

class PreFeedViewModel(
    private val navigator: Navigator,
    private val googleTagManager: GoogleTagManager,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val homeBlocksUseCase: HomeBlocksUseCase,
    private val geHomeLayoutV1Experiment: GeHomeLayoutV1Experiment,
    private val newAppThemeUseCase: NewAppThemeUseCase,
) : BaseViewModel(), KoinComponent {

    private val _showPersonalizationTooltip = MutableLiveData<Boolean>()
    val showPersonalizationTooltip: LiveData<Boolean>
        get() = _showPersonalizationTooltip
    /**
     * Read from preferences once, when the view model is created, so later changes to the
     * preference are not seen here.
     */
    private var isOnboardingEnabled = sharedPreferencesManager.isOnboardingEnabled()

    fun homeFeedLayoutImpression() {
        // The alternative is fetched anew on each call, so the impression goes to whichever
        // alternative is current at that moment.
        val actualAlternative = geHomeLayoutV1Experiment.getActualAlternative()
        geHomeLayoutV1Experiment.impression(actualAlternative)
    }

    fun onLiveEventClick(uri: String) {
        navigator.navigateTo(uri)
    }

    fun getAppTheme(): Flow<String> = newAppThemeUseCase.getAppTheme()

    fun setupGeBlocks(): List<HomeBlock> {
        // Returns the block order synchronously, exactly as the use case gives it.
        return homeBlocksUseCase.getHomeBlocksOrder()
    }

    fun trackHeartTeamPreMatchBtnPrimaryClick(event: String) {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.HeartTeamPreMatchCategory(),
            action = EventActionTag.HeartTeamPreMatchBtnPrimaryClick(),
            label = EventLabelTag.HeartTeamPreMatchEventLabel(event)
        )
        // The conversion is recorded only after the analytics event has been sent, and in every
        // track method below it follows the same order.
        val actualAlternative = geHomeLayoutV1Experiment.getActualAlternative()
        geHomeLayoutV1Experiment.conversion(actualAlternative)
    }

    fun trackHeartTeamPreMatchBtnSecondaryClick(
        championshipSlug: String,
        homeTeamId: String,
        awayTeamId: String,
    ) {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.HeartTeamPreMatchCategory(),
            action = EventActionTag.HeartTeamPreMatchBtnSecondaryClick(),
            label = EventLabelTag.HeartTeamPreMatchIxleDorLabel(
                championshipSlug,
                homeTeamId,
                awayTeamId
            )
        )
        val actualAlternative = geHomeLayoutV1Experiment.getActualAlternative()
        geHomeLayoutV1Experiment.conversion(actualAlternative)
    }

    fun trackHeartTeamPreMatchCardClick(event: String) {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.HeartTeamPreMatchCategory(),
            action = EventActionTag.HeartTeamPreMatchCardClick(),
            label = EventLabelTag.HeartTeamPreMatchEventLabel(event)
        )
        val actualAlternative = geHomeLayoutV1Experiment.getActualAlternative()
        geHomeLayoutV1Experiment.conversion(actualAlternative)
    }

    fun trackScheduleClick() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.HeartTeamPreMatchCategory(),
            action = EventActionTag.HeartTeamPreMatchScheduleClick(),
            label = EventLabelTag.EmptyOrNull()
        )
        val actualAlternative = geHomeLayoutV1Experiment.getActualAlternative()
        geHomeLayoutV1Experiment.conversion(actualAlternative)
    }
}
