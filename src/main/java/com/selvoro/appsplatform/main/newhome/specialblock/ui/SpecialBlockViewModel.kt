/*
 * Loads highlight data for a home block as soon as it is built and exposes it as a state flow that
 * starts out loading. A successful fetch stores the data and keeps a converted auto-next playlist
 * in memory; highlight video clicks later hand that playlist to the player when the remote flag is
 * on. Click handlers pick a destination by feed type: videos open the player activity with a
 * bundle, sports events open the match URL, and other items open their URL and bump the in-app
 * review read counter. Clicks are then reported to tracking, and reload sets the loader again
 * before refetching.
 */
package com.selvoro.appsplatform.main.newhome.specialblock.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.appsplatform.main.newhome.specialblock.domain.GetNewsFromOlympicsUseCase
import com.selvoro.appsplatform.main.newhome.specialblock.tracking.SpecialBlockTracking
import com.selvoro.core.data.features.newhome.model.FeedType
import com.selvoro.core.data.features.newhome.model.Item
import com.selvoro.core.domain.entity.newhome.domain.HighLightItem
import com.selvoro.core.domain.usecase.InAppReviewUseCase
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.core.utils.toAutoNextPlaylist
import com.selvoro.videocontent.domain.model.VideoContentDomain
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SpecialBlockViewModel(
    private val getNewsFromOlympics: GetNewsFromOlympicsUseCase,
    private val specialBlockTracking: SpecialBlockTracking,
    private val navigator: Navigator,
    private val inAppReviewUseCase: InAppReviewUseCase
) : ViewModel() {

    /**
     * Starts with isLoading true so the first emission shows a loader while the init fetch runs.
     */
    private val _uiState = MutableStateFlow(SpecialBlockUiState(isLoading = true))

    /**
     * Set only by a successful fetch, so before that or after a failure the bundle carries null
     * for the playlist.
     */
    private var autoNextPlaylist: ArrayList<VideoContentDomain>? = null
    /**
     * Read once at construction, so later remote value changes do not affect this instance.
     */
    private val enableAutoNext = FirebaseRemoteConfig.getInstance().getBoolean("enable_autonext_home")

    /**
     * The first load needs no caller; it begins as soon as the view model exists.
     */
    init {
        fetchData()
    }

    private fun fetchData() {
        viewModelScope.launch {
            // The first lambda handles success and the second handles failure; both clear
            // isLoading.
            getNewsFromOlympics().fold({ data ->
                _uiState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        data = data
                    )
                }
                autoNextPlaylist = data.autoNextPlaylist.toAutoNextPlaylist()
            }, {
                // On failure any previously loaded data stays in state and only the loader is
                // cleared.
                _uiState.update { currentState ->
                    currentState.copy(isLoading = false)
                }
            })
        }
    }

    private fun postClickEvent() {
        // Reached only from the generic branches, never for video or sports event clicks.
        inAppReviewUseCase.setContentAlreadyReadCounter()
    }

    fun getUiState(): StateFlow<SpecialBlockUiState> = _uiState

    fun onHighlightClick(highlightItem: HighLightItem) {
        val option = Bundle()

        if (highlightItem.item?.feedType == FeedType.VIDEO) {
            option.putBoolean("EXTRA_VIDEO_TRANSPARENT_BACKGROUND", true)
            option.putBoolean("EXTRA_DISABLE_PLAYLIST", true)
        }

        when {
            highlightItem.item?.feedType == FeedType.VIDEO -> {
                // Prefers the numeric id and falls back to the URL; if both are null nothing
                // opens, but the click is still tracked.
                val videoId =
                    highlightItem.item?.video?.id?.toString() ?: highlightItem.item?.video?.url

                videoId?.let {
                    val bundle = Bundle().apply {
                        putBoolean("EXTRA_VIDEO_TRANSPARENT_BACKGROUND", true)
                        putBoolean("EXTRA_DISABLE_PLAYLIST", true)
                        putString("EXTRA_VIDEO_ID_OR_URL", it)
                        // Auto-next extras are added only for highlight clicks and never for rail
                        // clicks.
                        if (enableAutoNext) {
                            putBoolean("EXTRA_ENABLE_AUTO_NEXT", true)
                            putParcelableArrayList(
                                "EXTRA_AUTO_NEXT_PLAYLIST",
                                autoNextPlaylist
                            )
                        }
                    }
                    navigator.navigateTo(
                        "com.selvoro.player.VideoContentActivity",
                        bundle
                    )
                }
            }

            highlightItem.item?.feedType == FeedType.SPORTS_EVENT -> {
                // Match links open with no options and do not bump the review counter.
                highlightItem.item?.match?.url?.let { navigator.navigateTo(it) }
            }

            else -> {
                navigator.navigateTo(highlightItem.item?.url ?: "", option)
                // The counter is bumped after navigation and only in this generic case.
                postClickEvent()
            }
        }

        // Runs after whichever branch was chosen, even if nothing opened, and is skipped when the
        // highlight has no item.
        highlightItem.item?.let { specialBlockTracking.trackHighlightItemClick(item = it) }
    }

    /**
     * Routes by feed type in the same way as highlight clicks, without option flags or auto-next;
     * position is used only for tracking.
     */
    fun onRailsItemClick(item: Item, position: Int) {
        when {
            item.feedType == FeedType.VIDEO -> {
                val videoId = item.video?.id?.toString() ?: item.video?.url

                videoId?.let {
                    val bundle = Bundle().apply {
                        putBoolean("EXTRA_VIDEO_TRANSPARENT_BACKGROUND", true)
                        putBoolean("EXTRA_DISABLE_PLAYLIST", true)
                        putString("EXTRA_VIDEO_ID_OR_URL", it)
                    }
                    navigator.navigateTo(
                        "com.selvoro.player.VideoContentActivity",
                        bundle
                    )
                }
            }

            item.feedType == FeedType.SPORTS_EVENT -> {
                item.match?.url?.let { navigator.navigateTo(it) }
            }

            else -> {
                // Without a URL this skips both navigation and the review counter.
                item.url?.let {
                    navigator.navigateTo(it)
                    postClickEvent()
                }
            }
        }
        // Always tracked, even when navigation was skipped.
        specialBlockTracking.trackRailsItemClick(item, position)
    }

    fun onView() {
        specialBlockTracking.trackView()
    }

    fun reload() {
        // The loader is shown while any earlier data stays in state until the new result replaces
        // it.
        _uiState.update { currentState ->
            currentState.copy(isLoading = true)
        }
        fetchData()
    }
}
