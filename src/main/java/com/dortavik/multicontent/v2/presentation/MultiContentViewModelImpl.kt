/*
 * Turns the repository's content and trending flows into two read-only state flows for the screen.
 * Each getContent or getTrending call launches a coroutine in viewModelScope that collects the
 * repository flow and writes each emitted Resource into the matching mutable flow, so collection
 * ends when the view model is cleared. Content state is updated by copying its current value,
 * while the trending list is replaced outright.
 */
package com.dortavik.multicontent.v2.presentation

import androidx.lifecycle.viewModelScope
import com.dortavik.multicontent.v2.data.Resource
import com.dortavik.multicontent.v2.data.entity.Trending
import com.dortavik.multicontent.v2.domain.content.repository.ContentRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class MultiContentViewModelImpl(
    private val contentRepository: ContentRepository
) : MultiContentViewModel() {
    /**
     * Only this class writes the mutable flow; observers get the asStateFlow view exposed below.
     */
    private val _multiContentScreenState = MutableStateFlow(MultiContentScreenState())
    override val multiContentScreenState = _multiContentScreenState.asStateFlow()

    private val _trendingState = MutableStateFlow<List<Trending>>(emptyList())
    override val trendingState = _trendingState.asStateFlow()

    override fun getContent(isRefresh: Boolean) {
        viewModelScope.launch {
            contentRepository.getContent(isRefresh).collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        // copy keeps the other fields, so the previous post and error stay visible
                        // while the new load runs.
                        _multiContentScreenState.value = _multiContentScreenState.value.copy(state = ScreenState.LOADING)
                    }
                    is Resource.Refreshing -> {
                        _multiContentScreenState.value = _multiContentScreenState.value.copy(state = ScreenState.REFRESHING)
                    }
                    is Resource.Success -> {
                        // The error field is not reset here, so a SUCCESS state can still carry
                        // the throwable from an earlier failure.
                        _multiContentScreenState.value = _multiContentScreenState.value.copy(
                            state = ScreenState.SUCCESS,
                            post = resource.data
                        )
                    }
                    is Resource.Error -> {
                        _multiContentScreenState.value = _multiContentScreenState.value.copy(
                            state = ScreenState.ERROR,
                            error = resource.throwable
                        )
                    }
                }
            }
        }
    }

    /**
     * Only Success emissions change the list; Loading and Error leave the last list, which starts
     * empty.
     */
    override fun getTrending(url: String) {
        viewModelScope.launch {
            contentRepository.getTrending(url).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        _trendingState.value = resource.data
                    }
                    else -> {}
                }
            }
        }
    }
}
