package com.selvoro.globoshortz.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

import com.selvoro.globoshortz.player.ZalnozaPlayerImpl

import kotlinx.coroutines.flow.FlowCollector

/**
 * Tracks the pager's scroll state and, once scrolling stops, releases every
 * player that does not belong to the current page.
 */
internal class ScrollPlayerReleaser(
    private val isScrolling: MutableState<Boolean>,
    private val pagerState: PagerState,
    private val playersMap: MutableMap<Int, ZalnozaPlayerImpl>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleScrollState(value)
    }

    fun handleScrollState(value: Boolean) {
        isScrolling.value = value
        if (value == false) {
            val current = pagerState.currentPage
            // Keys are copied into a new list first, so entries can be removed from playersMap
            // without changing the map being iterated.
            val toRemove = playersMap.keys.filter { it != current }
            toRemove.forEach { key ->
                playersMap[key]?.destroy()
                playersMap.remove(key)
            }
        }
    }
}
