/*
 * Loads a video feed, orders it and publishes it to the UI through StateFlows. loadVideos fetches
 * videos on the IO dispatcher and moves watched ones behind unwatched ones, using the watched-id
 * store. It can also pin a highlighted video to the front. applyVideos then wraps each video as a
 * feed item and, when ads are enabled, inserts ad items at positions computed by buildSlotIndices.
 * openVideo records an id as watched, which affects the order of the next load.
 */
package com.selvoro.globoshortz.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.ViewEvent
import app.config.AppConfigurator
import app.zalnoza.model.FeedItem
import app.zalnoza.model.ZalnozaVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import watched.WatchedIdsStore

class GloboZalnozaViewModel(
    val configurator: AppConfigurator
) : ViewModel() {

    /**
     * Holds videos and ads mixed together, so any index into this list, including the one given to
     * removeVideoAt, counts ad items too.
     */
    private val _videos = MutableStateFlow<List<FeedItem>>(emptyList())
    val videos: StateFlow<List<FeedItem>> = _videos.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loading.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    private val errorFlow: StateFlow<String?> = _error.asStateFlow()

    private val _expanded = MutableStateFlow(false)
    val expandedFlow: StateFlow<Boolean> = _expanded.asStateFlow()

    /** Returns the currently active config. */
    val settings get() = configurator.config

    val refreshInterval: Long get() = configurator.config.refreshInterval

    // ─────────────────────────────────────────────────────────────────────────
    // Ad slot injection
    // ─────────────────────────────────────────────────────────────────────────

    private fun applyVideos(list: List<ZalnozaVideo>) {
        val cfg = configurator.config
        val items = list.map { FeedItem.VideoItem(it) }.toMutableList<FeedItem>()

        if (!cfg.enableAds) {
            _videos.value = items
            return
        }

        // Slots must be inserted in ascending order because each index already counts the ads
        // before it. slotNumber starts at 0, so adId starts at 1.
        buildSlotIndices(list.size, cfg.defaultAdsInterval).forEachIndexed { slotNumber, insertAt ->
            if (insertAt <= items.size) {
                items.add(
                    insertAt,
                    FeedItem.AdItem(
                        position = insertAt,
                        adId = slotNumber + 1,
                        adUnit = "/${cfg.zalnozaAdAccountKey}/${cfg.zalnozaAdUnitKey}",
                        adAccount = cfg.zalnozaAdAccountKey,
                        templateIds = cfg.vertialVideoTemplateIds
                    )
                )
            }
        }

        _videos.value = items
    }

    /**
     * Returned indices are positions in the list after earlier ads are inserted, so they must be
     * applied in ascending order. Example: 10 videos, interval 3 gives [3, 7, 11].
     */
    private fun buildSlotIndices(videoCount: Int, interval: Int): List<Int> {
        // Rejecting an interval of zero or less also prevents an endless loop, because idx would
        // never grow.
        if (videoCount == 0 || interval <= 0) return emptyList()
        val slots = mutableListOf<Int>()
        var idx = interval
        // The strict comparison places no ad after the last video. Example: 9 videos with interval
        // 3 gives idx 3 and 6, producing [3, 7].
        while (idx < videoCount) {
            // Adding slots.size shifts each index past the ads already placed.
            slots.add(slots.size + idx)
            idx += interval
        }
        return slots
    }

    fun loadVideos(context: Context, highlightUrl: String?) {
        viewModelScope.launch {
            _loading.value = true
            _error.value = null
            try {
                val fetched = withContext(Dispatchers.IO) { configurator.dataProvider.fetchVideos() }
                WatchedIdsStore.trim(context, fetched)
                val highlighted = if (!highlightUrl.isNullOrEmpty())
                    withContext(Dispatchers.IO) { configurator.dataProvider.fetchVideoByUrl(highlightUrl) }
                else null
                // partition keeps the fetched order within each group.
                val (watched, unwatched) = fetched.partition { WatchedIdsStore.isWatched(context, it.id) }
                val ordered = (unwatched + watched).toMutableList()
                if (highlighted != null) {
                    // Removing matching ids first makes the highlighted video appear only once, at
                    // the top.
                    ordered.removeAll { it.id == highlighted.id }
                    ordered.add(0, highlighted)
                }
                applyVideos(ordered)
                configurator.analytics.track(ViewEvent.ScreenView)
            } catch (e: Exception) {
                _error.value = e.message ?: "Unknown error"
            } finally {
                // Runs on both success and failure, so the loading flag is always cleared.
                _loading.value = false
            }
        }
    }



    fun removeVideoAt(index: Int) {
        val current = _videos.value.toMutableList()
        // Out-of-range indices are ignored and leave the list unchanged.
        if (index in current.indices) {
            current.removeAt(index)
            _videos.value = current
        }
    }

    fun openVideo(context: Context, id: String) {
        WatchedIdsStore.markWatched(context, id)
    }

    fun toggleExpanded() {
        _expanded.value = !_expanded.value
    }

    fun trackEvent(event: ViewEvent) {
        configurator.analytics.track(event)
    }
}
