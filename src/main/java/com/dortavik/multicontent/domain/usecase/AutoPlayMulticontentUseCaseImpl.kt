/*
 * Drives one PlayerManager through the video blocks of a content list, which it keeps by position:
 * it starts the first video once, marks which item is playing, and moves on to the next when
 * playback completes. Every flag change is published on a StateFlow. setupPlayerManager must run
 * first, since until then calls only update the flags.
 */
package com.dortavik.multicontent.domain.usecase

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.block.BackstageVideo
import com.dortavik.multicontent.core.util.player.PlayerEventActions
import com.dortavik.multicontent.core.util.player.PlayerManager
import com.dortavik.multicontent.core.util.player.VideoOnTopParameters
import com.dortavik.multicontent.presentation.usecase.AutoPlayMulticontentUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AutoPlayMulticontentUseCaseImpl : AutoPlayMulticontentUseCase {
    private var alreadyPLayFirstVideo = false
    /**
     * Keys are positions in the full item list, so gaps mark non-video blocks; entries are only
     * added or replaced, never removed.
     */
    private val videoItemsList: HashMap<Int, BackstageVideo> = hashMapOf()

    /**
     * Each update emits ClearState, then a new UpdateState that wraps this same mutable map; since
     * StateFlow conflates, a slow collector may see only the last value.
     */
    private val _videoItemListState = MutableStateFlow<VideoStatus>(VideoStatus.ClearState)
    private val videoItemListState: StateFlow<VideoStatus> = _videoItemListState

    private var playerManager: PlayerManager? = null

    // Starts the video that follows the one currently playing, in index order.
    private fun playNextVideo() {
        // Walks a sorted copy of the map and starts the entry after the playing one; for example
        // keys 0 (playing), 2 and 5 start 2 and leave 5 alone, while a playing last entry starts
        // nothing.
        val it = videoItemsList.toSortedMap().iterator()
        var boolean = Pair<Boolean, Long>(false, 0L)
        it.forEach {
            if (it.value.isPlaying) {
                boolean = Pair(true, it.value.data.id)
            } else {
                if (boolean.first) {
                    configurePlayer(videoId = it.value.data.id)
                    boolean = Pair(false, 0L)
                }
            }
        }
    }


    private fun setAllVideosToIsNotPlaying() {
        videoItemsList.forEach {
            it.value.isPlaying = false
        }
        _videoItemListState.value = VideoStatus.ClearState
        _videoItemListState.value =
            VideoStatus.UpdateState(videoItemsList)
    }

    private fun setVideoIsPlaying(
        videoId: Long?,
        videoUrl: String? = null
    ) {
        videoItemsList.forEach {
            val videoBlockKey = it.value.data.id
            val url = it.value.url
            // An item is marked playing when it matches either the id or the url; every other item
            // is set to not playing.
            val isPlaying =
                (videoId != null && videoBlockKey == videoId) || (url == videoUrl)
            it.value.isPlaying = isPlaying
        }

        _videoItemListState.value = VideoStatus.ClearState
        _videoItemListState.value =
            VideoStatus.UpdateState(videoItemsList)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun setupObserver(lifecycle: Lifecycle) {
        lifecycle.coroutineScope.launch {
            // The manager is read once when the coroutine starts, so a null manager means no
            // events are collected; collection ends with the lifecycle scope.
            playerManager?.playerEventActions?.collect {
                if (it is PlayerEventActions.OnClickCloseOverlayPreRoll || it is PlayerEventActions.OnClickClose || it is PlayerEventActions.Closed) {
                    setAllVideosToIsNotPlaying()
                } else if (it is PlayerEventActions.DidComplete) {
                    playNextVideo()
                }
            }
        }
    }

    override fun configurePlayer(
        videoId: Long?,
        videoUrl: String?
    ) {
        playerManager?.configurePlayer(
            id = videoId,
            videoUrl = videoUrl
        )
        setVideoIsPlaying(videoId = videoId, videoUrl = videoUrl)
    }

    override val playerEventActions get() = playerManager?.playerEventActions

    override val videosListState: StateFlow<VideoStatus> get() = videoItemListState

    override fun playFirstVideoOnMC() {
        // Runs once per instance; if the map is still empty the guard stays open, so a later call
        // after setVideoItemsOnMap can still start the lowest-keyed video.
        if (!alreadyPLayFirstVideo && videoItemsList.isNotEmpty()) {
            alreadyPLayFirstVideo = true
            val sortedMap = videoItemsList.toSortedMap()
            val firstKeyVideo = videoItemsList[sortedMap.firstKey()]
            val fistVideoId = firstKeyVideo?.data?.id

            configurePlayer(videoId = fistVideoId)
        }
    }

    override fun setVideoItemsOnMap(listItems: List<GenericItem>) {
        if (listItems.isNotEmpty()) {
            // For items [text, video, image, video] the videos are stored under keys 1 and 3.
            listItems.forEachIndexed { index: Int, block: GenericItem ->
                if (block is BackstageVideo) {
                    videoItemsList[index] = block
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun setupPlayerManager(
        context: Context,
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
        videoOnTopParameters: VideoOnTopParameters?
    ) {
        playerManager = PlayerManager(
            context,
            lifecycle,
            fragmentManager,
            videoOnTopParameters
        )

        setupObserver(lifecycle)
    }
}
