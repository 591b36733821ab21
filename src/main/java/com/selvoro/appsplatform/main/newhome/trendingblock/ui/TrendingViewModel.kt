/*
 * Holds the trending block's screen state and turns clicks on its items into navigation and
 * tracking. Creating the view model starts a load through the news use case. A successful result
 * fills the state flow and caches an auto-next playlist, which highlight video clicks can attach
 * to the player bundle. Clicks branch on feed type: videos open the player activity by id or URL,
 * sports events open the match URL, and any other item opens its URL and bumps the in-app review
 * read counter. reload() sets loading again and repeats the same fetch.
 */
package com.selvoro.appsplatform.main.newhome.trendingblock.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.appsplatform.main.newhome.trendingblock.domain.GetNewsFromTrendingUseCase
import com.selvoro.appsplatform.main.newhome.trendingblock.tracking.TrendingBlockTracking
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

class TrendingViewModel(
    private val getHomeCustomNewsUseCase: GetNewsFromTrendingUseCase,
    private val trendingBlockTracking: TrendingBlockTracking,
    private val navigator: Navigator,
    private val inAppReviewUseCase: InAppReviewUseCase
) : ViewModel() {

    /**
     * Starts as loading, so the screen shows a loading state until the first fetch from init
     * finishes.
     */
    internal val _uiState = MutableStateFlow(TrendingUiState(isLoading = true))

    val uiState: StateFlow<TrendingUiState>
        get() = _uiState

    /**
     * Read once, when the view model is built, so later changes to the remote flag do not affect
     * this instance.
     */
    private val enableAutoNext: Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("enable_autonext_home")

    /**
     * Stays null until the first successful fetch. A highlight click before that, with auto-next
     * on, puts a null list into the bundle.
     */
    internal var autoNextPlaylist: ArrayList<VideoContentDomain>? = null

    init {
        fetchData()
    }

    fun onHighlightClick(highlightItem: HighLightItem) {
        val item = highlightItem.item
        // The branch uses the nullable item, so a highlight without an item goes to else, finds no
        // URL and neither navigates nor tracks.
        when (highlightItem.item?.feedType) {
            FeedType.VIDEO -> {
                // The id wins over the URL: a video with id 42 gives "42". With no id the video
                // URL is used, and with neither nothing opens.
                val videoId =
                    item?.video?.id?.toString() ?: item?.video?.url
                videoId?.also { videoIdOrUrl ->
                    val bundle = Bundle().apply {
                        putBoolean("EXTRA_VIDEO_TRANSPARENT_BACKGROUND", true)
                        putBoolean("EXTRA_DISABLE_PLAYLIST", true)
                        putString("EXTRA_VIDEO_ID_OR_URL", videoIdOrUrl)
                        // Only highlight clicks add the auto-next flag and playlist; rail clicks
                        // below never do.
                        if (enableAutoNext) {
                            putBoolean("EXTRA_ENABLE_AUTO_NEXT", true)
                            putParcelableArrayList(
                                "EXTRA_AUTO_NEXT_PLAYLIST",
                                autoNextPlaylist
                            )
                        }
                    }
                    navigator.navigateTo("com.selvoro.player.VideoContentActivity", bundle)
                }
            }
            FeedType.SPORTS_EVENT -> {
                item?.match?.url?.also { url ->
                    navigator.navigateTo(uri = url)
                }
            }
            else -> {
                item?.url?.also { url ->
                    val bundle = bundleOf("EXTRA_URl_ORIGIN" to url)
                    navigator.navigateTo(uri = url, params = bundle)
                    // Only the generic URL branch counts as content read; video and sports clicks
                    // leave the review counter alone.
                    postClickEvent()
                }
            }
        }

        // Tracking runs for any non-null item, even when no navigation happened, such as a video
        // with neither id nor URL.
        item?.also { clickedItem ->
            trendingBlockTracking.trackHighlightItemClick(clickedItem)
        }
    }

    fun onHeaderClick(url: String) {
        navigator.navigateTo(url)
        trendingBlockTracking.trackHeaderClick()
    }

    fun onSeeMoreCardClick(url: String) {
        navigator.navigateTo(url)
        trendingBlockTracking.trackSeeMoreCardClick()
    }

    fun onView() =
        trendingBlockTracking.trackView()

    /**
     * Same dispatch as onHighlightClick, but for a non-null item and without auto-next extras.
     */
    fun onRailsItemClick(item: Item, position: Int) {
        when (item.feedType) {
            FeedType.VIDEO -> {
                val videoIdOrUrl =
                    item.video?.id?.toString() ?: item.video?.url
                videoIdOrUrl?.also { id ->
                    val bundle = Bundle().apply {
                        putBoolean("EXTRA_VIDEO_TRANSPARENT_BACKGROUND", true)
                        putBoolean("EXTRA_DISABLE_PLAYLIST", true)
                        putString("EXTRA_VIDEO_ID_OR_URL", id)
                    }
                    navigator.navigateTo("com.selvoro.player.VideoContentActivity", bundle)
                }
            }

            FeedType.SPORTS_EVENT -> {
                item.match?.url?.also { url ->
                    navigator.navigateTo(uri = url)
                }
            }

            else -> {
                item.url?.also { url ->
                    val bundle = bundleOf("EXTRA_URl_ORIGIN" to url)
                    navigator.navigateTo(uri = url, params = bundle)
                    postClickEvent()
                }
            }
        }

        // Always tracked with the rail position, whether or not any branch navigated.
        trendingBlockTracking.trackRailsItemClick(item, position)
    }

    private fun postClickEvent() {
        inAppReviewUseCase.setContentAlreadyReadCounter()
    }

    fun reload() {
        // copy changes only isLoading, so the previous data stays visible while the reload runs.
        _uiState.update {
            it.copy(isLoading = true)
        }
        fetchData()
    }

    private fun fetchData() {
        // Each call launches its own coroutine and earlier ones are not cancelled, so with
        // overlapping reloads the last to finish sets the state.
        viewModelScope.launch {
            getHomeCustomNewsUseCase()
                .fold(
                    { newsModel ->

                        autoNextPlaylist = newsModel.autoNextPlaylist.toAutoNextPlaylist()

                        // The playlist is stored before the state is published, so it is already
                        // set when observers see the new data.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                data = newsModel,
                            )
                        }

                    },
                    { _ ->
                        _uiState.update {
                            // On failure only loading is cleared; earlier data and the cached
                            // playlist stay as they were.
                            it.copy(isLoading = false)
                        }
                    }
                )
        }
    }
}
