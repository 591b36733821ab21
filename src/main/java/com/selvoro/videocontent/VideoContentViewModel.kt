/*
 * Keeps the state of a video playlist screen. loadPlaylist collects a use-case flow for the
 * configured video id or URL, stores the playlist, picks the start index from a "#video-<id>-"
 * fragment and publishes a UiState. Compose state holders expose the index, thumbnail, overlay,
 * cast and player flags for the UI to read and write. refreshPlaylist reloads, then builds a
 * visible list and an auto-play queue; markVideoPlayed marks queue entries by id, and
 * getUnplayedVideos returns the visible videos still pending.
 */
package com.selvoro.videocontent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.video.usecase.VideoContentUseCase
import app.videocontent.VideoContentAggregator
import com.selvoro.architecture.StateViewModel
import com.selvoro.architecture.UiState
import com.selvoro.architecture.exception.NativeSDKException
import com.selvoro.videocontent.core.util.PlayerCommand
import com.selvoro.videocontent.core.util.ViewPort
import com.selvoro.videocontent.domain.model.VideoContentDomain
import io.meltaria.player.base.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mn.MediaInfo2

class VideoContentViewModel internal constructor(
    private val useCaseImpl: VideoContentUseCase
) : StateViewModel() {

    private var playlist: List<VideoContentDomain>? = null

    lateinit var videoContentConfiguration: VideoContentConfiguration

    private var playerVisible = mutableStateOf(true)

    private var loading = mutableStateOf(false)

    /**
     * Starts as loading. It becomes an error if the use-case flow throws, and a success with each
     * non-null aggregator.
     */
    private val resultFlow = MutableStateFlow(UiState.loading<VideoContentAggregator>())

    private val currentIndex = mutableStateOf(0)

    private val thumbnailLoading = mutableStateOf(false)

    private val overlayVisible = mutableStateOf(false)

    private var nextEnabled = mutableStateOf(true)

    private var loadingState = mutableStateOf(false)

    private var replayEnabled = mutableStateOf(false)

    private val errorShown = mutableStateOf(false)

    /** Cast state the screen shows: the receiver playing, and a failed cast connection. */
    val castPlaying = mutableStateOf(false)
    val isConnectionError = mutableStateOf(false)
    val showCastError = mutableStateOf(false)

    private val thumbnailUrl = mutableStateOf("")

    private var currentVideoId = ""

    private val actionFlow = MutableStateFlow<PlayerCommand>(PlayerCommand.Idle)

    private val actionState: StateFlow<PlayerCommand> = actionFlow
    private var visibleVideos = mutableListOf<VideoContentDomain>()

    /**
     * Rebuilt by refreshPlaylist from visibleVideos. markVideoPlayed changes its entries in place
     * rather than replacing them.
     */
    private var autoPlayQueue: List<AutoPlayId> = emptyList()

    private val playbackPosition = mutableStateOf(0)

    private val videoTitle = mutableStateOf("")

    private val viewPort = mutableStateOf(ViewPort.VIEWPORT)

    private val event = mutableStateOf<Event?>(null)

    private val autoPlay = mutableStateOf(true)

    fun loadPlaylist(onFinishRequest: () -> Unit = {}) {
        videoContentConfiguration.videoIdOrUrl?.let { videoId ->
            viewModelScope.launch {
                // collectLatest cancels handling of an earlier emission when a new one arrives.
                // Null aggregators are skipped, so neither the state nor the callback changes for
                // them.
                useCaseImpl.getVideoContent(videoId)
                    .catch { exception ->
                        resultFlow.value = UiState.error<VideoContentAggregator>(exception)
                    }.collectLatest { aggregator ->
                        aggregator?.let {
                            playlist = aggregator.videoContentDomainPlaylist
                            currentVideoId = aggregator.pageDataDomain.mainUrl.orEmpty()
                            currentIndex.value = findInitialIndex(videoId)
                            if (!playlist.isNullOrEmpty()) {
                                thumbnailUrl.value = playlist?.get(currentIndex.value)?.thumbnailUrl.orEmpty()

                            }
                            resultFlow.value = UiState.success(aggregator)
                            // Runs once per non-null emission, so refreshPlaylist's callback runs
                            // again if the flow emits again.
                            onFinishRequest.invoke()
                        }
                    }
            }
        } ?: run {
            // With no id configured, the error is published at once, no request is made and
            // onFinishRequest is not called.
            resultFlow.value = UiState.error<VideoContentAggregator>(NativeSDKException("videoIdOrUrl is null"))
        }
    }

    // Resolves the playlist position of the video referenced by a "#video-<id>-" fragment
    private fun findInitialIndex(videoIdOrUrl: String): Int {
        // The lookbehind and lookahead keep the text between "#video-" and the last later hyphen,
        // since .* is greedy. For example, "p#video-abc-def-1" yields "abc-def".
        val regex = "(?<=#video-).*(?=-)".toRegex()
        val matchResult = regex.find(videoIdOrUrl)

        return matchResult?.value?.let { videoId ->
            val index = playlist?.indexOfFirst { it.id == videoId } ?: -1
            // An id not in the playlist, a null playlist or a missing fragment all fall back to
            // index 0.
            if (index >= 0) index else 0
        } ?: 0
    }

    fun getLoadingState(): MutableState<Boolean> {
        return loadingState
    }

    fun getResultFlow(): StateFlow<UiState> {
        return resultFlow
    }

    fun getReplayEnabled(): MutableState<Boolean> {
        return replayEnabled
    }

    fun getErrorShown(): MutableState<Boolean> {
        return errorShown
    }

    fun getPlayerVisible(): MutableState<Boolean> {
        return playerVisible
    }

    fun getNextEnabled(): MutableState<Boolean> {
        return nextEnabled
    }

    fun playNextVideo() {
        // Stepping past the last entry wraps to 0. For example, size 3 at index 2 gives 3 > 2, so
        // selectVideo(0) runs. A null playlist also reaches selectVideo(0).
        if (playlist?.isEmpty() == true) return
        val newIndex = currentIndex.value + 1
        if (newIndex > (playlist?.let { it.size - 1 } ?: 0)) {
            selectVideo(0)
        } else {
            selectVideo(newIndex)
        }
    }

    fun getUnplayedVideos(): List<VideoContentDomain> {
        // Matches by id, so a video that appears twice in visibleVideos is returned twice while it
        // is unplayed.
        val queue = autoPlayQueue.filter { it.getVideoStatus() == VideoStatus.HAS_NOT_ALREADY_PLAYED }
            .map { it.getVideoId() }
        return visibleVideos.filter { video -> queue.any { it == video.id } }
    }

    fun updateAutoNextAction(action: PlayerCommand) = viewModelScope.launch {
        actionFlow.update { action }
    }

    fun updateOverlayVisible(visible: Boolean) {
        setOverlayVisible(visible)
    }

    fun markVideoPlayed(videoId: String?) {
        // Marks every queue entry with that id. A null or unknown id changes nothing.
        autoPlayQueue.forEach { autoPlayId ->
            if (autoPlayId.getVideoId() == videoId) {
                autoPlayId.setVideoStatus(VideoStatus.HAS_ALREADY_PLAYED)
            }
        }
    }

    fun refreshPlaylist(playlist: List<VideoContentDomain>?) {
        // The visible list is built only inside the completion callback, so it sees the freshly
        // stored playlist.
        loadPlaylist {
            playlist?.let { videoList ->
                visibleVideos = videoList.toMutableList()
                val currentPlaylist = this.playlist
                if (!currentPlaylist.isNullOrEmpty()) {
                    // Puts the loaded playlist's first entry ahead of the given videos.
                    visibleVideos.add(0, currentPlaylist.first())
                }
                buildAutoPlayQueue(visibleVideos)
            }
        }
    }

    private fun buildAutoPlayQueue(videoList: List<VideoContentDomain>) {
        // Videos with a null id are left out, and every entry starts as not yet played.
        autoPlayQueue = videoList.mapNotNull { video ->
            video.id?.let { AutoPlayId(it) }
        }
    }

    fun setOverlayVisible(isVisible: Boolean) {
        overlayVisible.value = isVisible
    }

    fun selectVideo(index: Int) {
        playlist?.let {
            // Indexes the playlist directly, so an out-of-range index throws. The thumbnail only
            // changes when a playlist is loaded.
            thumbnailUrl.value = it[index].thumbnailUrl.toString()
        }
        thumbnailLoading.value = false
        currentIndex.value = index
    }

    fun getPlaybackConfig(): MediaInfo2? {
        return playlist?.let {
            // Builds media info for the entry at the current index, using the configuration.
            // Returns null until a playlist is loaded.
            useCaseImpl.getMedia(it[currentIndex.value], videoContentConfiguration)
        }
    }

    fun getThumbnailLoading() = thumbnailLoading

    fun getCurrentVideoId() = currentVideoId

    fun getCurrentIndex() = currentIndex

    fun getThumbnailUrl() = thumbnailUrl

    fun isAutoPlay() = autoPlay.value

    fun setAutoPlay(auto: Boolean) {
        autoPlay.value = auto
    }

    fun setEvent(value: Event?) {
        event.value = value
    }

    fun getEvent() = event.value

    fun getCurrentVideo(): VideoContentDomain? {
        // Null before a load. Indexing an empty loaded playlist throws.
        return playlist?.get(currentIndex.value)
    }

    fun isOverlayVisible() = overlayVisible.value

    fun getVideoTitle() = videoTitle.value

    fun setVideoTitle(value: String) {
        videoTitle.value = value
    }

    fun getPlaybackPosition() = playbackPosition.value

    fun setPlaybackPosition(value: Int) {
        playbackPosition.value = value
    }

    fun getViewPort(): ViewPort = viewPort.value

    fun setViewPort(value: ViewPort) {
        viewPort.value = value
    }

    fun getActionState() = actionState
    /**
     * Returns the mutable list itself. refreshPlaylist replaces it with a new list, so a caller
     * holding the old reference keeps its old contents.
     */
    fun getVisibleVideos() = visibleVideos
}
