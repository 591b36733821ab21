/*
 * Loads live events into an observable state and records analytics and experiment events for the
 * live-events home card. Construction starts an asynchronous fetch and then decides the card style
 * synchronously, so the style flag can be set before any data arrives. Both writers change state
 * through copy-based updates, so neither one erases the fields the other sets. Each view, click
 * and navigation handler reports to the colored-card experiment only while a remote-config switch
 * is on. The variant name it reports comes from the current state.
 */
package com.selvoro.core.compose.ui.components.home

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.architecture.RemoteConfigHolder
import com.selvoro.core.GeHomeLayoutV1Experiment
import com.selvoro.core.domain.entity.LiveEvent
import com.selvoro.core.domain.usecase.homelive.LiveEventsUseCase
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.googletagmanager.tag.EventPropertyTag
import com.selvoro.core.navigation.navigator.Navigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Remote-config switch; when false, checkAbTesting changes nothing and no impressions or
 * conversions reach the colored-card experiment.
 */
private const val REMOTE_CONFIG_COLORED_CARD_EXPERIMENT_KEY = "ab_custom_home_live_experiment_enabler"
/**
 * Each variant name is used both to ask which alternative is active and as the identifier sent
 * with impressions and conversions.
 */
private const val COLORED_CARD_EXPERIMENT_NAME_VARIANT_A = "hl-control"
private const val COLORED_CARD_EXPERIMENT_NAME_VARIANT_B = "hl-cor"

class GeNowViewModel(
    private val googleTagManager: GoogleTagManager,
    private val navigator: Navigator,
    private val liveEventsUseCase: LiveEventsUseCase,
    private val coloredCardAbTesting: GeNowColoredCardAbTesting,
    private val geHomeLayoutV1Experiment: GeHomeLayoutV1Experiment
): ViewModel() {
    /**
     * Starts in loading so the UI can show progress before the first fetch finishes.
     */
    private val _uiState = MutableStateFlow(GeNowUiState(isLoading = true))
    val uiState: StateFlow<GeNowUiState> get() = _uiState

    companion object {
        // Track user heart variable
        // 0 -> user does not have heart team
        // 1 -> user has heart team
        const val isUserHeartTeamFalse = 0
        const val isUserHeartTeamTrue = 1

    }

    /**
     * fetchData only launches a coroutine, so checkAbTesting runs right away, usually before
     * events arrive.
     */
    init {
        fetchData()
        checkAbTesting()
    }

    private fun fetchData() {
        viewModelScope.launch {
            val liveEvents = liveEventsUseCase.fetchLiveEvents()
            // Clears loading and replaces the list, keeping useColoredCard as set by
            // checkAbTesting.
            _uiState.update {
                it.copy(isLoading = false, data = liveEvents)
            }
        }
    }

    /**
     * Derived from state, not from the experiment, so a false flag always reports the control
     * name; for example useColoredCard true reports the second variant.
     */
    private fun getAbTestingUrl(): String {
        return if(uiState.value.useColoredCard) {
            COLORED_CARD_EXPERIMENT_NAME_VARIANT_B
        } else {
            COLORED_CARD_EXPERIMENT_NAME_VARIANT_A
        }
    }

    /**
     * Read on every call, so a changed config value applies from the next tracking call.
     */
    private fun isAbTestingEnabled(): Boolean {
        return RemoteConfigHolder.instance.getBoolean(REMOTE_CONFIG_COLORED_CARD_EXPERIMENT_KEY)
    }

    /**
     * Variant A is checked first, so if both report enabled the plain card wins; if neither does,
     * state is left as is, and state is written only when the flag actually changes.
     */
    fun checkAbTesting() {
        if(isAbTestingEnabled()) {
            if(coloredCardAbTesting.isAlternativeEnabled(COLORED_CARD_EXPERIMENT_NAME_VARIANT_A)) {
                if(uiState.value.useColoredCard) {
                    _uiState.update {
                        it.copy(useColoredCard = false)
                    }
                }
            } else if(coloredCardAbTesting.isAlternativeEnabled(COLORED_CARD_EXPERIMENT_NAME_VARIANT_B)) {
                if(!uiState.value.useColoredCard) {
                    _uiState.update {
                        it.copy(useColoredCard = true)
                    }
                }
            }
        }
    }

    fun trackGeNowView() {
        if (isAbTestingEnabled()) {
            // Impression uses the variant derived from current state, so it should follow
            // checkAbTesting.
            coloredCardAbTesting.impression(getAbTestingUrl())
        }

        googleTagManager.trackEventToAllServices(
            null,
            category = EventCategoryTag.GeNowHomeCategory(),
            action = EventActionTag.HomeLiveView(),
            label = EventLabelTag.HomeLiveV2(),
        )
    }

    /**
     * Cards with event coverage are labeled by coverage title; match cards use slug and both team
     * names; the position goes out as a string property.
     */
    fun trackLiveEventClick(index: Int, liveEvent: LiveEvent, isFavoriteTeam: Boolean) {
        if (isAbTestingEnabled()) {
            coloredCardAbTesting.conversion(getAbTestingUrl())
        }
        val label = if (liveEvent.hasEventCoverage) {
            EventLabelTag.GeNowEventCard(liveEvent.coverageTitle)
        } else {
            EventLabelTag.GeNowMatchCard(liveEvent.eventSlug, liveEvent.homeTeamName, liveEvent.awayTeamName)
        }
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.GeNowHomeCategory(),
            action = EventActionTag.GeNowEventClick(),
            label = label,
            property = EventPropertyTag.GeNowEventProperty(index.toString())
        )
        // Recorded for every click, with no remote-config check, using whichever alternative the
        // layout experiment reports.
        geHomeLayoutV1Experiment.run {
            conversion(getActualAlternative())
        }
    }

    /**
     * Same pattern as trackLiveEventClick, for the button on the highlight card.
     */
    fun trackLiveEventHighlightCardGoToTrClickButton(eventUrl: String, isFavoriteTeam: Boolean = false) {
        if (isAbTestingEnabled()) {
            coloredCardAbTesting.conversion(getAbTestingUrl())
        }
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.GeNowHomeCategory(),
            action = EventActionTag.GeNowHighlightCardGoToTrClick(),
            label = EventLabelTag.GeNowEventHighlightCard(eventUrl),
        )
        geHomeLayoutV1Experiment.run {
            conversion(getActualAlternative())
        }
    }

    /**
     * Same pattern as trackLiveEventClick, for a tap on the highlight card body.
     */
    fun trackLiveEventHighlightCardGoToTrClickCard(eventUrl: String, isFavoriteTeam: Boolean = false) {
        if (isAbTestingEnabled()) {
            coloredCardAbTesting.conversion(getAbTestingUrl())
        }
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.GeNowHomeCategory(),
            action = EventActionTag.GeNowHighlightCardGoToTrClickCard(),
            label = EventLabelTag.GeNowEventHighlightCard(eventUrl),
        )
        geHomeLayoutV1Experiment.run {
            conversion(getActualAlternative())
        }
    }

    /**
     * Also called from onEventClickVideosButton, which has already sent its own colored-card
     * conversion.
     */
    fun trackLiveEventHighlightCardVideosButton(eventUrl: String, isFavoriteTeam: Boolean = false) {
        if (isAbTestingEnabled()) {
            coloredCardAbTesting.conversion(getAbTestingUrl())
        }
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.GeNowHomeCategory(),
            action = EventActionTag.GeNowHighlightCardVideos(),
            label = EventLabelTag.GeNowEventHighlightCard(eventUrl),
        )
        geHomeLayoutV1Experiment.run {
            conversion(getActualAlternative())
        }
    }

    fun reload() {
        // Existing events stay in state while loading is shown, until the new fetch replaces them.
        _uiState.update {
            it.copy(isLoading = true)
        }
        fetchData()
    }

    fun onEventClick(uri: String){
        // Conversion is recorded before navigating away.
        if (isAbTestingEnabled()) {
            coloredCardAbTesting.conversion(getAbTestingUrl())
        }
        navigator.navigateTo(uri)
    }

    /**
     * With the switch on, one tap sends two colored-card conversions: one here and one inside
     * trackLiveEventHighlightCardVideosButton.
     */
    fun onEventClickVideosButton(uri: String, isFavoriteTeam: Boolean = false) {
        if (isAbTestingEnabled()) {
            coloredCardAbTesting.conversion(getAbTestingUrl())
        }
        // Adds tab=videos to any existing query, so a URI that already has a=1 ends up with
        // a=1&tab=videos.
        val uriVideo = Uri.parse(uri).buildUpon().appendQueryParameter("tab", "videos")
        val fullVideoUrl = uriVideo.toString()
        trackLiveEventHighlightCardVideosButton(fullVideoUrl, isFavoriteTeam)
        navigator.navigateTo(uriVideo.build().toString())
    }
}
