/*
 * Drives a home-feed block of news for other teams. It loads its content once when created and
 * exposes it through a state flow. Clicks on highlights, news items, headers, see-more cards and
 * post-match cards become navigation calls followed by tracking calls. Video items open the player
 * activity with a bundle of extras, sports events open the match URL, and other items open their
 * own URL and also advance the in-app review counter. A highlight click stores its playlist, which
 * is passed to the player for auto-next only when the remote flag is on.
 */
package com.selvoro.appsplatform.main.newhome.otherteamblock.viewmodel

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.appsplatform.main.newhome.heartteamblock.domain.CustomNewsBlockUseCase
import com.selvoro.appsplatform.main.newhome.otherteamblock.OtherTeamBlockTracking
import com.selvoro.appsplatform.main.newhome.otherteamblock.ui.OtherTeamsBlockUiState
import com.selvoro.core.compose.ui.components.home.heartteam.postmatch.HeartTeamPostMatchTracking
import com.selvoro.core.data.features.newhome.model.FeedType
import com.selvoro.core.data.features.newhome.model.Item
import com.selvoro.core.domain.entity.newhome.domain.HighLightItem
import com.selvoro.core.domain.usecase.InAppReviewUseCase
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.core.utils.toAutoNextPlaylist
import com.selvoro.videocontent.domain.model.VideoContentDomain
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OtherTeamBlockViewModel(
    private val customNewsUseCase: CustomNewsBlockUseCase,
    private val inAppReviewUseCase: InAppReviewUseCase,
    private val navigator: Navigator,
    private val tracking: OtherTeamBlockTracking,
    private val postMatchTracking: HeartTeamPostMatchTracking,
) : ViewModel() {
    /**
     * Starts in the loading state so the UI shows its placeholder until the first fetch finishes,
     * and fetchData is the only method that writes to it.
     */
    private val _uiState = MutableStateFlow(OtherTeamsBlockUiState(isLoading = true))
    val uiState: StateFlow<OtherTeamsBlockUiState>
        get() = _uiState

    /**
     * Read once at construction, so a remote change to the flag later has no effect on this
     * instance.
     */
    private val enableAutoNext: Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("enable_autonext_home")
    /**
     * Overwritten on every highlight click and read only there, when enableAutoNext is true.
     */
    private var autoNextPlaylist: java.util.ArrayList<VideoContentDomain>? = null

    init {
        fetchData()
    }

    /**
     * A failure is logged and ends loading, so the shimmer gives way to an empty block.
     */
    private fun fetchData() {
        viewModelScope.launch {
            customNewsUseCase.getCustomNewsByTeams()
                .fold({ newsList ->
                    _uiState.update {
                        // On success, loading ends and the fetched list replaces the data in a
                        // single update.
                        it.copy(isLoading = false, data = newsList)
                    }
                }, { e ->
                    Logger.d(e)
                    _uiState.update { it.copy(isLoading = false) }
                })
        }
    }

    fun onHeaderClick(url: String) {
        navigator.navigateTo(url)
        tracking.trackHeaderClick()
    }

    fun onHighlightClick(highLightItem: HighLightItem, playList: List<Item>) {
        val item = highLightItem.item
        // Converted before the feed type is checked, so it is refreshed even when the click is not
        // a video.
        autoNextPlaylist = playList.toAutoNextPlaylist()
        when (highLightItem.item?.feedType) {
            FeedType.VIDEO -> {
                // The numeric video id is preferred and the video URL is used only when the id is
                // null. With neither, nothing opens, but tracking below still runs.
                val id = item?.video?.id?.toString() ?: item?.video?.url
                id?.let {
                    val bundle = bundleOf(
                        "EXTRA_VIDEO_TRANSPARENT_BACKGROUND" to true,
                        "EXTRA_DISABLE_PLAYLIST" to true,
                        "EXTRA_VIDEO_ID_OR_URL" to id
                    )
                    // With the flag off, the player gets only the three base extras and no
                    // playlist.
                    if (enableAutoNext) {
                        bundle.putBoolean("EXTRA_ENABLE_AUTO_NEXT", true)
                        bundle.putParcelableArrayList(
                            "EXTRA_AUTO_NEXT_PLAYLIST",
                            autoNextPlaylist
                        )
                    }
                    navigator.navigateTo("com.selvoro.player.VideoContentActivity", bundle)
                }
            }

            // Sports events open the match URL with no extras and leave the review counter
            // unchanged.
            FeedType.SPORTS_EVENT -> {
                item?.match?.url?.let(navigator::navigateTo)
            }

            else -> {
                item?.url?.let {
                    val bundle = bundleOf("EXTRA_URl_ORIGIN" to it)
                    navigator.navigateTo(it, bundle)
                    // The review counter is advanced only in this branch and only when the item
                    // has a URL.
                    postClickEvent()
                }
            }
        }

        // Tracking is skipped only when the highlight has no item, and it runs even if no
        // navigation happened.
        item?.let {
            tracking.highLightItemClickTracking(it)
        }
    }

    fun onNewsBlockClick(item: Item, position: Int) {
        when (item.feedType) {
            FeedType.VIDEO -> {
                // Unlike onHighlightClick, news videos never receive auto-next extras, whatever
                // the flag says.
                val id = item.video?.id?.toString() ?: item.video?.url
                id?.let {
                    val bundle = bundleOf(
                        "EXTRA_VIDEO_TRANSPARENT_BACKGROUND" to true,
                        "EXTRA_DISABLE_PLAYLIST" to true,
                        "EXTRA_VIDEO_ID_OR_URL" to id
                    )
                    navigator.navigateTo("com.selvoro.player.VideoContentActivity", bundle)
                }
            }

            FeedType.SPORTS_EVENT -> {
                item.match?.url?.let(navigator::navigateTo)
            }

            else -> {
                item.url?.let {
                    val bundle = bundleOf("EXTRA_URl_ORIGIN" to it)
                    navigator.navigateTo(it, bundle)
                    postClickEvent()
                }
            }
        }
        // Tracked with the item and its position whether or not any navigation took place.
        tracking.newsItemClickTracking(item, position)
    }

    fun onView() {
        tracking.trackView()
    }

    fun onSeeMoreCardClick(url: String) {
        navigator.navigateTo(url)
        tracking.trackSeeMoreCardClick()
    }

    fun onPostMatchPlayIconClick(videoTitle: String, videoId: Int) {
        navigateToVideo(videoId)
        postMatchTracking.onClickPlayTracking(videoTitle = videoTitle, videoId = videoId.toString())
    }

    fun onPostMatchKnowMoreClick(url: String) {
        navigator.navigateTo(url)
        postMatchTracking.onClickKnowMoreTracking(transmissionUrl = url)
    }

    fun onPostMatchCardClick(
        videoTitle: String,
        videoId: Int,
    ) {
        navigateToVideo(videoId)
        postMatchTracking.onClickCardTracking(videoTitle = videoTitle, videoId = videoId.toString())
    }

    /**
     * Unlike the feed paths, this bundle omits EXTRA_DISABLE_PLAYLIST, and it always navigates
     * because the id is a non-null Int.
     */
    private fun navigateToVideo(videoId: Int) {
        navigator.navigateTo(
            "com.selvoro.player.VideoContentActivity",
            bundleOf(
                "EXTRA_VIDEO_TRANSPARENT_BACKGROUND" to true,
                "EXTRA_VIDEO_ID_OR_URL" to videoId.toString(),
            ),
        )
    }

    /**
     * Called only after navigating to a plain item URL from a highlight or news click, so videos,
     * matches and header links do not count as read content.
     */
    private fun postClickEvent() {
        inAppReviewUseCase.setContentAlreadyReadCounter()
    }
}
