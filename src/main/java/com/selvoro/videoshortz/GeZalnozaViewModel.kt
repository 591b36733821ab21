/*
 * Builds the GeZalnoza feed by fetching two video lists with the same use case and brand: one for
 * a configured instance and one with an empty instance. It converts both to RailVideo, merges
 * them, runs them through the processing use case, interleaves ads from AdManager and posts the
 * result to a LiveData list. It also keeps an autoplay flag in LiveData and mirrors each change
 * into PreferencesRepository. The remaining methods forward tracking events.
 */
package com.selvoro.videoshortz

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.architecture.AppRegistry
import com.selvoro.rentenex.network.domain.usecases.GetRenteNexUseCase
import com.selvoro.rentenex.ui.rail.RailVideo
import com.selvoro.videoshortz.advertise.AdManager
import kotlinx.coroutines.launch
import preferences.PreferencesRepository
import tracking.Tracking
import processing.ProcessVideosUseCase

/**
 * ViewModel for GeZalnoza that uses domain layer use cases.
 */
class GeZalnozaViewModel(
    private val getRenteNexUseCase: GetRenteNexUseCase,
    private val processVideosUseCase: ProcessVideosUseCase,
    private val preferencesRepository: PreferencesRepository,
    private val adManager: AdManager,
    private val tracking: Tracking,
    ) : ViewModel() {

    /**
     * The list starts as an empty list, so observers receive an empty list rather than null before
     * any load finishes; postValue lets the coroutine update it.
     */
    private val _zalnoZaItems = MutableLiveData<List<ZalnozaItem>>(emptyList())
    private val items: LiveData<List<ZalnozaItem>> = _zalnoZaItems

    /**
     * This flag holds no value until initialize, pause, resume or toggleFavorite sets it.
     */
    val autoplayState = MutableLiveData<Boolean>()

    private val defaultBrand = "ge"
    private val defaultLogTag = "GeZalnozaViewModel"

    /**
     * Empty input posts an empty list and never reaches the ad manager. Otherwise the ad manager
     * gets the video models first, and each returned ad is inserted at its position into the
     * growing list. Each insertion shifts later indexes, and a position equal to or past the
     * current size is skipped. Example: with 3 videos and ads at 1 and 5, the ad at 1 is inserted
     * (size becomes 4), and the ad at 5 is dropped because 5 ≥ 4.
     */
    private fun postItems(zalnozaVideos: List<RailVideo>) {
        if (zalnozaVideos.isEmpty()) {
            _zalnoZaItems.postValue(emptyList())
            return
        }

        adManager.setVideos(zalnozaVideos.map { it.toModel() })
        val videoItems = zalnozaVideos.map { video -> ZalnozaItem.ZalnozaVideo(video) as ZalnozaItem }.toMutableList()
        val adItems = adManager.getAds()

        adItems.forEach { ad ->
            if (ad.position() < videoItems.size) {
                videoItems.add(ad.position(), ZalnozaItem.ZalnozaAd(ad) as ZalnozaItem)
            }
        }

        _zalnoZaItems.postValue(videoItems)
    }

    fun onScrollChanged(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) { }

    /**
     * A failed read falls back to false, so observers still receive a value. setValue requires the
     * main thread.
     */
    private fun readAutoplayPreference() {
        try {
            val isAutoplayEnabled = preferencesRepository.readAutoplay()
            autoplayState.setValue(isAutoplayEnabled)
        } catch (e: Exception) {
            e.printStackTrace()
            autoplayState.setValue(false)
        }
    }

    /**
     * Preferences are reset before the fetch starts. The work runs in viewModelScope, so it is
     * cancelled with the view model. A failed fetch contributes an empty list, and its error is
     * logged only after the items have been posted.
     */
    fun loadItems(videoIdToHighlight: String?) {
        preferencesRepository.reset()

        viewModelScope.launch {
            val instance = AppRegistry.getConfig().getString("vertical_videos_instance")
            val mainDeferred = getRenteNexUseCase.execute(instance, defaultBrand)
            val homeDeferred = getRenteNexUseCase.execute("", defaultBrand)

            val mainVideos = mainDeferred.getOrNull()?.videos()
                ?.map { video ->
                    RailVideo(
                        id = video.id(),
                        title = video.title(),
                        image = video.image(),
                        duration = video.duration(),
                        channel = video.channel(),
                        description = video.description(),
                        position = video.position()
                    )
                }
                ?: emptyList()

            val homeVideos = homeDeferred.getOrNull()?.videos()
                ?.map { video ->
                    RailVideo(
                        id = video.id(),
                        title = video.title(),
                        image = video.image(),
                        duration = video.duration(),
                        channel = video.channel(),
                        description = video.description(),
                        position = video.position()
                    )
                }
                ?: emptyList()

            // Main videos keep the front of the list. Processing is skipped when neither fetch
            // returned anything.
            val combinedVideos = mergeVideos(mainVideos, homeVideos)
            val processedVideos = if (combinedVideos.isNotEmpty()) {
                processVideosUseCase.process(combinedVideos, videoIdToHighlight)
            } else {
                emptyList()
            }

            if (processedVideos.isNotEmpty()) {
                postItems(processedVideos)
            } else {
                _zalnoZaItems.postValue(emptyList())
            }

            mainDeferred.exceptionOrNull()?.let { error ->
                Log.e(defaultLogTag, "Failed to fetch main videos: ${error.message}")
            }

            homeDeferred.exceptionOrNull()?.let { error ->
                Log.e(defaultLogTag, "Failed to fetch home videos: ${error.message}")
            }
        }
    }

    /**
     * Every main video is kept in order, and home videos are appended only when their toModel()
     * result is not in the set of main models, so matching depends on the model's equals and
     * hashCode. Example: main [A, B] and home [B, C] give [A, B, C]. Repeats inside one list are
     * not removed.
     */
    private fun mergeVideos(
        mainVideos: List<RailVideo>,
        homeVideos: List<RailVideo>
    ): List<RailVideo> {
        val merged = mainVideos.toMutableList()
        val mainModels = mainVideos.map { it.toModel() }.toSet()
        val additional = homeVideos.filter { homeVideo ->
            val homeModel = homeVideo.toModel()
            !mainModels.contains(homeModel)
        }
        merged.addAll(additional)
        return merged
    }

    fun getItems(): LiveData<List<ZalnozaItem>> {
        return items
    }

    fun initialize(context: Context){
        readAutoplayPreference()
    }

    fun getAutoplayState(): LiveData<Boolean> = autoplayState

    /**
     * The fragment calls this from onPause. It sets autoplay to true on the main thread and
     * persists that value.
     */
    fun pause() {
        autoplayState.value = true
        preferencesRepository.saveAutoplay(true)
    }

    /**
     * The fragment calls this from onResume. It sets autoplay to false and persists that value.
     */
    fun resume() {
        autoplayState.value = false
        preferencesRepository.saveAutoplay(false)
    }

    fun rememberVideo(videoId: String) {
        try {
            preferencesRepository.remember(videoId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Flips the autoplay flag, treating null as false, so the first toggle yields true. It
     * persists the new value, then reports favorite when the new value is true and unfavorite when
     * it is false.
     */
    fun toggleFavorite(title: String, index: Int, videoId: String) {
        val newState = autoplayState.value?.not() ?: true
        autoplayState.value = newState

        preferencesRepository.saveAutoplay(newState)

        if (newState) {
            tracking.favorite(title, index, videoId)
        } else {
            tracking.unfavorite(title, index, videoId)
        }
    }

    fun trackClick(title: String, index: Int, videoId: String) {
        tracking.click(title, index, videoId)
    }

    fun trackView(title: String, index: Int, videoId: String) {
        tracking.view(title, index, videoId)
    }

    /**
     * A position that does not parse as an integer, such as "abc", is reported as 0.
     */
    fun trackPosition(title: String, position: String, videoId: String) {
        tracking.position(title, position.toIntOrNull() ?: 0, videoId)
    }

    fun trackEngagement(title: String, position: Int, videoId: String) {
        tracking.engagement(title, position, videoId)
    }
}
