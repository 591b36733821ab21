/*
 * Declares the contract for auto-playing videos in multicontent. It exposes the video list status
 * and player events as StateFlows, attaches a player manager to a context, lifecycle and fragment
 * manager, and starts or configures playback.
 */
package com.dortavik.multicontent.presentation.usecase

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.dortavik.multicontent.core.util.player.PlayerEventActions
import com.dortavik.multicontent.core.util.player.VideoOnTopParameters
import com.dortavik.multicontent.domain.usecase.VideoStatus
import kotlinx.coroutines.flow.StateFlow

interface AutoPlayMulticontentUseCase {
    val videosListState: StateFlow<VideoStatus>
    /**
     * Nullable, so collectors must handle having no player event flow at all.
     */
    val playerEventActions: StateFlow<PlayerEventActions>?
    fun playFirstVideoOnMC()
    /**
     * Both arguments default to null, so callers may pass either one, both or neither.
     */
    fun configurePlayer(id: Long? = null, videoUrl: String? = null)
    fun setupPlayerManager(
        context: Context,
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
        videoOnTopParameters: VideoOnTopParameters?
    )
    fun setVideoItemsOnMap(listItems: List<GenericItem>)
}
