/*
 * The contract the screen relies on: two flows it collects and two load calls it triggers.
 */
package com.dortavik.multicontent.v2.presentation

import androidx.lifecycle.ViewModel

import com.dortavik.multicontent.v2.data.entity.Trending

import kotlinx.coroutines.flow.StateFlow

abstract class MultiContentViewModel: ViewModel() {
    abstract val multiContentScreenState: StateFlow<MultiContentScreenState>
    abstract val trendingState: StateFlow<List<Trending>>

    /**
     * Pull-to-refresh passes true, and the first load uses the default false.
     */
    abstract fun getContent(isRefresh: Boolean = false)
    abstract fun getTrending(url: String)
}
